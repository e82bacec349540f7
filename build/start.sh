#!/usr/bin/env bash
# The start command: builds the app, starts the API server of stubs/ on 127.0.0.1 and runs the app
# in Robolectric from the manifest's launcher. Type commands on standard input (see
# src/test/java/host/Start.java); screens are saved in target/screens, the app's files in
# target/host-state (delete it for a first launch).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q ${MVN_FLAGS:-} test-compile < /dev/null
mvn -q ${MVN_FLAGS:-} dependency:build-classpath -Dmdep.outputFile=target/host-classpath.txt -Dmdep.includeScope=test >/dev/null < /dev/null
exec java -Drobolectric.usePreinstrumentedJars=false -Xmx3g --add-opens=java.base/java.io=ALL-UNNAMED \
  -cp "target/test-classes:target/classes:$(cat target/host-classpath.txt)" host.Main "$@"
