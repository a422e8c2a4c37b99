#!/usr/bin/env bash
# Starts the stand-in server and the app under Robolectric from its launcher entry (run/StartApp): prints the screen
# shown and its texts, writes target/start-screen.png. Extra args go to every mvn call.
set -euo pipefail
cd "$(dirname "$0")"
bash tools/aar-prep.sh "$@"
mvn -B -q "$@" test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false \
  -Dsurefire.useFile=false -Dsurefire.redirectTestOutputToFile=false
