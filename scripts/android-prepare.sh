#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the classes of the AARs that Maven copied to target/aar
# (target/aar-test for the tests) on the classpath, and packages the app's and the libraries'
# resources with Debian's aapt into target/aapt, writing the libraries' R classes. The app's own
# R.java is checked in; res/values/public.xml keeps its numbers.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/aar-x" "$T/aapt" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/aapt" "$T/generated-sources/r" "$T/classes" "$T/test-classes"

# Unpacks one AAR into target/aar-x and its classes into the given folder.
unpack() {
    local aar=$1 classes=$2 dir
    dir=$T/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
    done
}

for aar in "$T"/aar-test/*.aar; do unpack "$aar" "$T/test-classes"; done

res_args=()
packages=()
for aar in "$T"/aar/*.aar; do
    unpack "$aar" "$T/classes"
    dir=$T/aar-x/$(basename "$aar" .aar)
    [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] || continue
    # aapt1 reads what aapt2 wrote once three things are rewritten: the format of framework attrs
    # inside declare-styleable, <id> tags, and ids that the res uses but its values never declare.
    find "$dir/res" -name '*.xml' -path '*/values*' -exec perl -0pi -e \
        's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g;
         s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="$1"/g;
         s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g' {} +
    used=$(grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$dir/res" | sed -E 's/@\+?id\///' | sort -u || true)
    declared=$(find "$dir/res" -name '*.xml' -path '*/values*' -exec perl -ne \
        'while (/<item\b[^>]*>/g) { my $t = $&; print "$1\n" if $t =~ /type="id"/ && $t =~ /name="([^"]+)"/ }' {} + | sort -u)
    missing=$(comm -23 <(echo "$used") <(echo "$declared") | grep -v '^$' || true)
    if [ -n "$missing" ]; then
        mkdir -p "$dir/res/values"
        { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
          for id in $missing; do echo "    <item type=\"id\" name=\"$id\"/>"; done
          echo '</resources>'; } > "$dir/res/values/zz_used_ids.xml"
    fi
    res_args+=(-S "$dir/res")
    packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done

extra=$(IFS=:; echo "${packages[*]:1}")
aapt package -f --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$FRAMEWORK" -S src/main/res "${res_args[@]}" -A src/main/assets \
    -F "$T/aapt/resources.ap_" -m -J "$T/generated-sources/r" \
    --custom-package "${packages[0]}" --extra-packages "$extra"
cp src/main/AndroidManifest.xml "$T/aapt/AndroidManifest.xml"
