#!/usr/bin/env bash
# Starts the app under Robolectric (its host here) with the stand-in server, from the launcher.
# Arguments are launch parameters, for example: bash scripts/start.sh bypass_onboarding=true
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi
mvn -B -q install -DskipTests
mvn -B -q -pl app exec:java -Dexec.mainClass=uk.co.ralvavio.nbrownapp.start.StartApp -Dexec.classpathScope=test \
  -Dexec.args="$*" -Drobolectric.usePreinstrumentedJars=false -Djava.io.tmpdir="$PWD/target/tmp"
