#!/usr/bin/env bash
# Run by Maven in generate-sources. Puts the AARs' classes on the class path (main ones in
# target/classes, test ones in target/aar-test-classes), builds assets/functions.db3 from
# src/main/sql/functions.sql, links res/ with the libraries' res into target/resources.ap_ with
# Debian's aapt, and writes the test_config.properties through which Robolectric loads them.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
T=target
rm -rf $T/aar $T/aar-test-classes $T/generated-sources/r $T/assets
mkdir -p $T/aar $T/classes $T/aar-test-classes $T/generated-sources/r $T/assets $T/test-classes/com/android/tools

res_args=()
packages=()
for kind in main test; do
  for aar in $T/aars/$kind/*.aar; do
    [ -e "$aar" ] || continue
    [ $kind = test ] && [ -e $T/aars/main/$(basename "$aar") ] && continue
    dir=$T/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    classes=$T/classes
    [ $kind = test ] && classes=$T/aar-test-classes
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $classes
    if [ $kind = main ] && [ -d "$dir/res" ]; then
      # aapt v1 wants <item type="id" name="..."/> where newer libraries write <id name="..."/>
      find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"[ ]*/>#<item type="id" name="\1"/>#g' {} +
      res_args+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
done

rm -rf $T/classes/META-INF $T/aar-test-classes/META-INF
cp -r src/main/assets/. $T/assets/
sqlite3 $T/assets/functions.db3 < src/main/sql/functions.sql

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A $T/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F $T/resources.ap_
# The app's own R is the committed src/main/java/com/mivabex/mudsheet/R.java (ids pinned by public.xml).
rm $T/generated-sources/r/com/mivabex/mudsheet/R.java

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/$T/assets
android_resource_apk=$base/$T/resources.ap_
android_custom_package=com.mivabex.mudsheet
PROPS
