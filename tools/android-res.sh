#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): puts the classes of every AAR dependency on the
# class path (target/classes), links the app's and the libraries' resources with Debian's aapt,
# generates the R classes and writes the test config Robolectric reads.
set -euo pipefail
T=target
AARS=$T/aars
OUT=$T/aar-unpacked
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/generated-sources/r" "$OUT"

if [ ! -f "$T/aars.stamp" ] || [ -n "$(find "$AARS" -newer "$T/aars.stamp" -name '*.aar' 2>/dev/null)" ]; then
  rm -rf "$OUT" "$T/maven-status" "$T/classes/com/belnetec"
  for aar in "$AARS"/*.aar; do
    d="$OUT/$(basename "$aar" .aar)"
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'; done
  done
  touch "$T/aars.stamp"
fi

args=(-S src/main/res)
pkgs=()
for d in "$OUT"/*/; do
  # androidx 1.0 is support 28 renamed, with the same resources: link them once, from support,
  # and still give the androidx packages their R classes.
  case "$(basename "$d")" in androidx.*) ;; *)
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi ;;
  esac
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" "${args[@]}" \
  ${extra:+--extra-packages "$extra"} -J "$T/generated-sources/r" -F "$T/resources.ap_"
# The first commit holds com.belnetec.betterman.Manifest itself.
rm -f "$T/generated-sources/r/com/belnetec/betterman/Manifest.java"

mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.belnetec.betterman
PROPS
