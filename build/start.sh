#!/usr/bin/env bash
# The start command (README): builds the app, then starts it under Robolectric from the manifest's launcher
# intent (src/start/java/com/velvonor/cleaner/StartApp.java) and prints what it reached.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q -Pstart test -Dsurefire.failIfNoSpecifiedTests=false "$@"
