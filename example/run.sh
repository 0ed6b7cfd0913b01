#!/usr/bin/env bash
# Builds the library, starts the stand-in collection server (stubs/) on a free local port,
# runs the example against it, prints what the stand-in received and stops it.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q package -DskipTests
cp="target/classes:$(cat target/classpath.txt)"
log=$(mktemp)
java -cp "$cp" stubs/CollectionServer.java 0 >"$log" &
server=$!
trap 'kill "$server" 2>/dev/null; rm -f "$log"' EXIT
until grep -q "^listening on " "$log"; do kill -0 "$server"; sleep 0.2; done
java -cp "$cp" example/Example.java "$(sed -n 's/^listening on //p' "$log")"
cat "$log"
