#!/bin/sh
# Builds the app and runs its tests; installs Debian's aapt and framework resources first when they are missing.
set -e
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null 2>&1 || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    apt-get update && apt-get install -y aapt android-framework-res
fi
exec mvn -B test "$@"
