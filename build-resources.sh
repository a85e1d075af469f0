#!/bin/sh
# Called by Maven with the AARs: puts their classes into target/classes and makes R with aapt.
set -e
rm -rf target/aar target/r
mkdir -p target/aar target/classes target/r
res=""
packages=""
for aar in "$@"; do
    dir="target/aar/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    [ ! -f "$dir/classes.jar" ] || unzip -qqo "$dir/classes.jar" -d target/classes
    if [ -d "$dir/res" ]; then
        # aapt v1 reads neither <id name=.../> nor android:lStar (API 31).
        find "$dir/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
            -e 's/"android:lStar"/"_lStar" format="float"/g' -e 's/android:lStar=/app:_lStar=/g' {} +
        res="$res -S $dir/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
    fi
done
aapt p -f -m -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res $res -A src/main/assets --auto-add-overlay --extra-packages "${packages#:}" \
    -J target/r -F target/resources.ap_
javac -nowarn -d target/classes $(find target/r -name '*.java')
