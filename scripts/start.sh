#!/bin/bash
# Builds, starts the server stand-in on 127.0.0.1, and runs the app's launcher activity under Robolectric;
# pictures of each screen go to target/screens/.
set -e
cd "$(dirname "$0")/.."
mvn -B -q test-compile
mvn -B -q exec:exec -Dexec.classpathScope=test -Dexec.executable=java \
  -Dexec.args="-Drobolectric.usePreinstrumentedJars=false -cp %classpath com.belvoro.kuaipi.AppLauncher"
