#!/usr/bin/env bash
# The start command (README): builds the program and its tests' class path, then runs start.Start
# (src/test/java) in its own JVM on this script's standard input: the two stand-in servers of
# stubs/server, and the app under Robolectric from LauncherActivity on. Maven gets no input, so
# that every line typed goes to the app.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.excludeTypes=aar \
  -Dmdep.outputFile=target/test.classpath </dev/null
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED \
  -cp "target/test-classes:target/classes:$(cat target/test.classpath)" start.Start
