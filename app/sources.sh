#!/usr/bin/env bash
# Copies the app's sources and the stand-ins into one tree ($1) for kotlinc and javac, leaving out
# each file listed in excluded.txt (paths under src/main/java that don't compile yet).
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
rm -rf "$1" && mkdir -p "$1"
cp -r "$here/../src/main/java/." "$here/../stubs/java/." "$1/"
{ grep -v '^\s*\(#\|$\)' "$here/excluded.txt" || true; } | while read -r f; do rm -f "$1/$f"; done
