#!/usr/bin/env bash
# Unpacks each AAR (main ones' classes into target/classes, test ones' into target/test-classes),
# then one aapt run makes R for the app and every library with resources, and the resources apk
# that Robolectric loads through com/android/tools/test_config.properties.
set -e
cd "$(dirname "$0")/../.."
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=()
pkgs=()
for aar in $(tr ':' ' ' < $t/aar-all.txt); do
    dir=$PWD/$t/aar/$(echo "$aar" | md5sum | cut -c1-12)
    mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    out=$t/test-classes
    tr ':' '\n' < $t/aar-main.txt | grep -qxF "$aar" && out=$t/classes
    [ -f "$dir/classes.jar" ] && (cd $out && jar xf "$dir/classes.jar")
    if [ $out = $t/classes ] && [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J $t/generated-sources/r -F $t/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.pelsator.jvmodern\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
