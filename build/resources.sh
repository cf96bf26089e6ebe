#!/bin/bash
# Unpacks the AAR dependencies (classes and res/) and makes R and the resource
# package (resources.ap_) with aapt. Called by the pom in generate-sources.
set -e
base="$1"; target="$2"
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/aar-res"
res_args=(); packages=()
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar-res/$name"
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" classes.jar AndroidManifest.xml -d "$dir" || true
    unzip -q -o "$aar" 'res/*' -d "$dir" || [ $? -eq 11 ]
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$target/classes"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "$extra"
