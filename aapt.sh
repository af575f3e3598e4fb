#!/bin/bash
# Build step run by exec-maven-plugin: unpacks the AARs that maven-dependency-plugin copied to
# target/aars (their classes into target/classes, test-scope ones into target/test-classes) and
# links the app's resources with theirs through Debian's aapt. $1 is framework-res.apk.
# Makes R under target/generated-sources/r and the resources apk target/resources.ap_.
set -e
cd "$(dirname "$0")"
t=target
rm -rf $t/aar-unpacked
mkdir -p $t/generated-sources/r $t/classes $t/test-classes
res=()
packages=()
for aar in $t/aars/*/*.aar; do
    scope=$(basename "$(dirname "$aar")")
    out=$t/aar-unpacked/$scope/$(basename "$aar" .aar)
    mkdir -p "$out"
    unzip -qo "$aar" -d "$out"
    classes=$t/classes
    [ "$scope" = test ] && classes=$t/test-classes
    for jar in "$out"/classes.jar "$out"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    [ -d "$out/res" ] && res+=(-S "$out/res")
    [ -s "$out/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I "$1" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J $t/generated-sources/r -F $t/resources.ap_
