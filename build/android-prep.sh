#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after dependency:build-classpath
# wrote target/aar-main.txt and target/aar-test.txt (':'-separated AAR paths, Maven's order).
# 1. links the sources that the build compiles into target/src-main (build/sources.py)
# 2. unpacks each AAR's classes.jar + libs/*.jar into target/classes (test-only AARs: target/test-classes)
# 3. runs Debian's aapt over src/main/res + every AAR's res -> R.java (app + library packages),
#    compiled into target/classes, and target/resources.ap_ for Robolectric
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
python3 build/sources.py
rm -rf "$T/aar" "$T/removed-android-attrs.json" "$T/generated-sources/r" "$T/resources.ap_"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

unpack() {  # $1 = aar path, $2 = classes dir; echoes the unpacked dir
  local aar=$1 dest=$2 name d
  name=$(basename "$aar" .aar)
  d="$T/aar/$name"
  mkdir -p "$d"
  (cd "$d" && jar xf "$aar")
  # built on the old support library (uCrop 2.2.0): the AndroidX names that Jetifier gives it, in classes and layouts
  if [ -f "$d/classes.jar" ] && python3 -c "import sys, zipfile; z = zipfile.ZipFile(sys.argv[1])
sys.exit(not any(b'android/support/v7/' in z.read(n) for n in z.namelist() if n.endswith('.class')))" "$d/classes.jar"; then
    java -cp "$T/jetifier/*" org.pantsbuild.jarjar.Main process build/jetify.rules "$d/classes.jar" "$d/jetified.jar" >&2
    mv "$d/jetified.jar" "$d/classes.jar"
    grep -rl 'android\.support\.v7\.widget\.Toolbar' "$d/res" 2>/dev/null | xargs -r sed -i 's/android\.support\.v7\.widget\.Toolbar/androidx.appcompat.widget.Toolbar/g' || true
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$dest" && jar xf "$OLDPWD/$j")
  done
  rm -rf "$dest/META-INF/MANIFEST.MF"
  echo "$d"
}

RES_ARGS=() PKGS=()
IFS=: read -r -a MAIN_AARS <<< "$(cat $T/aar-main.txt)"
for aar in "${MAIN_AARS[@]}"; do
  [ -n "$aar" ] || continue
  d=$(unpack "$aar" "$T/classes")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 rejects aapt2-isms found in AAR values: <id name=".."/>, a format= on android: attrs, % dimens
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]*)">([-0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    # ... and forward references to ids declared later (@id/x before @+id/x)
    find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    python3 build/fix-newer-res.py strip "$d/res"
    RES_ARGS+=(-S "$d/res")
  fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ -f "$d/R.txt" ] && PKGS+=("$pkg")
  fi
done
IFS=: read -r -a TEST_AARS <<< "$(cat $T/aar-test.txt)"
for aar in "${TEST_AARS[@]}"; do
  [ -n "$aar" ] || continue
  case ":$(cat $T/aar-main.txt):" in *":$aar:"*) continue;; esac
  unpack "$aar" "$T/test-classes" >/dev/null
done

RES_DIRS=(); for ((i=1; i<${#RES_ARGS[@]}; i+=2)); do RES_DIRS+=("${RES_ARGS[i]}"); done
[ ${#RES_DIRS[@]} -gt 0 ] && python3 build/fix-newer-res.py macros "${RES_DIRS[@]}"
# the packages whose R the app's own code imports, beside the AARs' packages
PKGS+=(com.kelin.uikit com.kelin.mapkit com.kelin.photoselector com.obrinor.eride.data)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  $( [ -d src/main/assets ] && echo "-A src/main/assets" ) \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$EXTRA"
find "$T/generated-sources/r" -name R.java -exec python3 build/fix-newer-res.py alias {} +
find "$T/generated-sources/r" -name R.java > "$T/r-sources.txt"
javac -nowarn -encoding UTF-8 --release 17 -d "$T/classes" @"$T/r-sources.txt"
echo "android-prep: ${#MAIN_AARS[@]} AARs, R for: com.obrinor.eride ${PKGS[*]}"
