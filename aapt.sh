#!/bin/bash
# Run by the build in target/: unpacks the AARs into classes/, makes R and Robolectric's resources apk.
set -e
res= packages=
for aar in aar/*.aar; do
    name=$(basename "$aar" .aar)
    rm -rf "aar/$name" && mkdir -p "aar/$name" && unzip -qo "$aar" -d "aar/$name"
    case $name in monitor|espresso-idling-resource) continue ;; esac
    unzip -qo "aar/$name/classes.jar" -d classes -x 'META-INF/*'
    [ -d "aar/$name/res" ] && res="$res -S aar/$name/res"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar/$name/AndroidManifest.xml")"
done
main=../src/main
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M $main/AndroidManifest.xml -S $main/res $res -A $main/assets \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" \
    -J generated-sources/r -F resources.apk
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
    "$(realpath $main/AndroidManifest.xml)" "$PWD/resources.apk" > test-classes/com/android/tools/test_config.properties
