#!/usr/bin/env bash
set -euo pipefail
shopt -s nullglob
APP_PKG=com.zenreria.zdzq
EXTRA_PKGS="com.tools.daily.app:com.app.main.res"   # more packages that get the app's R (":"-separated)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
T=$PWD/target
rm -rf "$T/aar-x" "$T/generated-sources/r" "$T/assets"
mkdir -p "$T/aar-x" "$T/generated-sources/r" "$T/assets" "$T/classes" "$T/test-classes/com/android/tools"
res_args=(-S src/main/res)
pkgs="$EXTRA_PKGS"
for aar in "$T"/aar/*.aar; do
  d="$T/aar-x/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$d"
  # classes (keep META-INF: Kotlin needs the *.kotlin_module files) go straight into target/classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do unzip -q -o "$j" -d "$T/classes"; done
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$T/assets/"; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 does not accept what newer AAPT2-built AARs contain:
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]*)"[[:space:]]*></id>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr [^>]*name="android:[^"]*"[^>]*) format="[^"]*"#\1#g' \
      -e 's#(<attr [^>]*)format="[^"]*" ([^>]*name="android:)#\1\2#g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$d/res")
  fi
  # every library whose code uses resources (non-empty R.txt) gets an R class of its own package
  if [ -s "$d/R.txt" ]; then
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
for aar in "$T"/aar-test/*.aar; do   # e.g. androidx.test:monitor, needed by Robolectric itself
  d="$T/aar-x/test-$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do unzip -q -o "$j" -d "$T/test-classes"; done
done
if [ -d src/main/assets ]; then cp -r src/main/assets/. "$T/assets/"; fi
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -A "$T/assets" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$pkgs" \
  -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
EOF
