#!/usr/bin/env bash
# Builds the app and runs its tests under Robolectric. Installs what a new machine lacks first:
# Debian's aapt and android-framework-res (the -I of the resource link).
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi
mvn -B test "$@"
