// Stand-in for the collection server that Analytics.send() posts to, which cannot be had here.
// Not the real service: it listens on 127.0.0.1 at the port given (0 for any free one), takes
// POST /api/_pb/batch, decodes the body as MessageProtos.Batch, prints the write key from the
// Basic credentials and the decoded batch, and answers 200.
// Run with the library's classpath: java -cp <classpath> stubs/CollectionServer.java <port>

import com.google.protobuf.BoolValue;
import com.google.protobuf.BytesValue;
import com.google.protobuf.DoubleValue;
import com.google.protobuf.FloatValue;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Int64Value;
import com.google.protobuf.StringValue;
import com.google.protobuf.util.JsonFormat;
import com.sun.net.httpserver.HttpServer;
import com.tiktok.analytics.MessageProtos;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class CollectionServer {
  public static void main(String[] args) throws Exception {
    // The wrapper types that Properties packs into its extras, so the printer can open them.
    JsonFormat.Printer printer = JsonFormat.printer().usingTypeRegistry(JsonFormat.TypeRegistry.newBuilder()
        .add(StringValue.getDescriptor()).add(Int32Value.getDescriptor()).add(Int64Value.getDescriptor())
        .add(FloatValue.getDescriptor()).add(DoubleValue.getDescriptor()).add(BoolValue.getDescriptor())
        .add(BytesValue.getDescriptor()).build());
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
    server.createContext("/api/_pb/batch", exchange -> {
      if (!exchange.getRequestMethod().equals("POST")) {
        exchange.sendResponseHeaders(405, -1);
        exchange.close();
        return;
      }
      String basic = exchange.getRequestHeaders().getFirst("Authorization").substring("Basic ".length());
      String writeKey = new String(Base64.getDecoder().decode(basic), StandardCharsets.UTF_8).split(":", 2)[0];
      MessageProtos.Batch batch = MessageProtos.Batch.parseFrom(exchange.getRequestBody());
      System.out.println("batch for write key " + writeKey + ":\n" + printer.print(batch));
      exchange.sendResponseHeaders(200, -1);
      exchange.close();
    });
    server.start();
    System.out.println("listening on http://127.0.0.1:" + server.getAddress().getPort());
  }
}
