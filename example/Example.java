// One short use of the library from Java: run it with example/run.sh, against the stand-in
// collection server in stubs/. Takes the endpoint to post to as its argument.

import com.tiktok.analytics.Analytics;
import com.tiktok.analytics.Constants.Event;
import com.tiktok.analytics.Context;
import com.tiktok.analytics.Options;
import com.tiktok.analytics.Properties;
import com.tiktok.analytics.messages.TrackMessage;
import java.util.Date;

public class Example {
  public static void main(String[] args) throws InterruptedException {
    Context context = new Context().appName("shop").appVersion("1.0.0")
        .platform(Context.DevicePlatform.ANDROID)
        .city("Lyon").country("FR").latitude(45.76).longitude(4.83)
        .pageUrl("https://shop.example/list").pageSearch("?q=shoes")
        .wifi(true).locale("fr-FR");
    Analytics analytics = Analytics.builder("example-write-key").context(context).endpoint(args[0]).build();

    analytics.enqueue(TrackMessage.builder(Event.VIEW_CONTENT)
        .properties(new Properties().contentId("sku-1").set("color", "red").set("size", 42)));
    analytics.enqueue(new TrackMessage(Event.PURCHASE,
        new Properties().revenue(59.9).currency("EUR").contentId("sku-1").quantity(1), new Options()));
    analytics.enqueue(new TrackMessage(Event.ADD_TO_CART, new Properties().contentId("sku-2"),
        new Options().context(new Context().pageTitle("Cart")).timestamp(new Date(1_700_000_000_000L))));

    Thread.sleep(1_500); // past one tick: the three go out in one batch
    analytics.enqueue(TrackMessage.builder(Event.SHARE));
    Thread.sleep(200); // the loop holds it; returning from main, the shutdown hook sends it
  }
}
