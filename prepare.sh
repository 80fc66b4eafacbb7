#!/usr/bin/env bash
# Unpacks the classes of every AAR dependency onto the class path and makes R with Debian's aapt.
set -euo pipefail
mkdir -p target/classes
aars=target/aar gen=target/generated-sources/r
mkdir -p "$gen"
for a in "$aars"/*.aar; do d=${a%.aar}; mkdir -p "$d"; unzip -qo "$a" -d "$d"; done
S=() P=()
for d in "$aars"/*/; do
  # The Kotlin module files stay, so that kotlinc finds the AARs' top-level functions.
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes -x 'META-INF/*' 2>/dev/null
  [ -f "$d/classes.jar" ] && { unzip -qo "$d/classes.jar" 'META-INF/*.kotlin_module' -d target/classes 2>/dev/null || true; }
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d target/classes -x 'META-INF/*' 2>/dev/null; done
  [ -d "$d/res" ] && S+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && P+=("$p")
done
extra=$(IFS=:; echo "com.zalrivex.ble:${P[*]}")
aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_ --extra-packages "$extra"
