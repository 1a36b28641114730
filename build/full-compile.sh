#!/usr/bin/env bash
# The full compile (README): compiles every file of src/main/java and stubs/ with the staged list ignored,
# Kotlin first, then Java, neither stopping at its first error, and prints each error with its file and the
# counts. Java sees the Kotlin classes of the last staged build (target/classes) where Kotlin fails.
# Output: the errors on stdout, also in $B/full/errors.txt. BUILD_DIR=folder builds elsewhere than target/.
set -uo pipefail
cd "$(dirname "$0")/.."
B=${BUILD_DIR:-target}
T=$B/full
rm -rf "$T"; mkdir -p "$T/kt" "$T/java"
mvn -q -B -Dbuild.dir="$PWD/$B" -Dstaged.list=/dev/null generate-sources || exit 1
mvn -q -B -Dbuild.dir="$PWD/$B" dependency:build-classpath -Dmdep.includeScope=compile -Dmdep.excludeTypes=aar \
  -Dmdep.outputFile="$T/cp.txt" || exit 1
CP="$B/classes:$(cat "$T/cp.txt")"
kv=$(sed -n 's:.*<kotlin.version>\(.*\)</kotlin.version>.*:\1:p' pom.xml)
cat > "$T/kotlinc-pom.xml" <<POM
<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>local</groupId><artifactId>kotlinc</artifactId><version>1</version>
<dependencies><dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId>
<version>$kv</version></dependency></dependencies></project>
POM
mvn -q -B -f "$T/kotlinc-pom.xml" dependency:build-classpath -Dmdep.outputFile="$PWD/$T/kotlinc-cp.txt" || exit 1
SRC=$B/staged-src
java -cp "$(cat "$T/kotlinc-cp.txt")" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect \
  -jvm-target 17 -Xnullability-annotations=@android.annotation:ignore -nowarn \
  -cp "$CP" -d "$T/kt" "$SRC" $B/generated-sources/r > "$T/kotlin.log" 2>&1
find "$SRC" $B/generated-sources/r -name '*.java' > "$T/java-files.txt"
javac -nowarn -proc:none -encoding UTF-8 --release 17 -Xmaxerrs 1000000 -Xmaxwarns 0 \
  -cp "$T/kt:$CP" -d "$T/java" @"$T/java-files.txt" > "$T/java.log" 2>&1
# one line an error: file:line: message [symbol ...] (javac's symbol/location lines joined on)
{
  awk '/: error: /{ sub(/^.*staged-src\//, ""); sub(/: error: /, ": "); print "e: " $0 }' "$T/kotlin.log"
  awk -v src="$SRC/" '
    /^[^ ].*\.java:[0-9]+: error: / { if (l) print l; l = $0; sub(src, "", l); sub(/: error: /, ": ", l); next }
    /^  symbol: / && l { s = $0; sub(/^  symbol: +/, "", s); l = l " [" s "]"; next }
    /^  location: / && l { s = $0; sub(/^  location: +/, "", s); l = l " [in " s "]"; next }
    END { if (l) print l }' "$T/java.log"
} > "$T/errors.txt"
cat "$T/errors.txt"
kt=$(grep -c '^e: ' "$T/errors.txt"); jv=$(grep -vc '^e: ' "$T/errors.txt")
files=$( { grep '^e: ' "$T/errors.txt" | sed -E 's/^e: ([^:]+):.*/\1/'; grep -v '^e: ' "$T/errors.txt" | cut -d: -f1; } | sort -u | grep -c .)
echo "full compile: $kt Kotlin errors, $jv Java errors, in $files files ($T/errors.txt)"
