#!/usr/bin/env bash
# The staged compile: copies src/main/java and stubs/ into one folder ($1) less the files named in the
# staged list ($2: one path a line, relative to the project root; '#' starts a comment). Both compilers read
# that folder. `build/full-compile.sh` runs with an empty list. Files come off the list as they compile.
set -euo pipefail
out=$1 list=${2:-}
cd "$(dirname "$0")/.."
rm -rf "$out"; mkdir -p "$out"
declare -A skip=()
if [ -n "$list" ] && [ -f "$list" ]; then
  while IFS= read -r l; do l=${l%%#*}; l=${l%"${l##*[![:space:]]}"}; [ -n "$l" ] && skip[$l]=1; done < "$list"
fi
n=0 s=0
for root in src/main/java stubs; do
  [ -d "$root" ] || continue
  while IFS= read -r -d '' f; do
    if [ -n "${skip[$f]:-}" ]; then s=$((s + 1)); continue; fi
    mkdir -p "$out/$(dirname "${f#"$root"/}")"
    cp "$f" "$out/${f#"$root"/}"
    n=$((n + 1))
  done < <(find "$root" -type f \( -name '*.java' -o -name '*.kt' \) -print0)
done
echo "stage-sources.sh: $n files compiled, $s on the staged list"
