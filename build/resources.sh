#!/usr/bin/env bash
# Compiles and links the app's resources and those of its AARs with Debian's aapt2, the way the Android
# build would: puts each AAR's classes on the class path (target/classes), writes the library R classes,
# pins every app id to the committed R.java and fails on any that differs, and tells Robolectric where
# the linked resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_R=src/main/java/kr/co/dalvatix/webnovel/R.java
rm -rf $T/res $T/generated-sources/r $T/r-app
mkdir -p $T/aar $T/res $T/classes $T/generated-sources/r $T/r-app $T/test-classes/com/android/tools

# 1. The AARs: classes onto the class path, resources compiled once each (API 30+ folders and android:lStar,
#    which the API 29 framework-res lacks, left out or renamed).
packages=co.vellezo.offerwall
libs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir/x"
    [ -f "$dir/x/classes.jar" ] && unzip -q -o "$dir/x/classes.jar" -d $T/classes
    for jar in "$dir"/x/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes; done
    if [ -d "$dir/x/res" ] && [ -n "$(ls -A "$dir/x/res")" ]; then
      mkdir -p "$dir/res"
      for d in "$dir"/x/res/*; do
        case "$(basename "$d")" in *-v3[0-9]|*-v[4-9][0-9]|*-v3[0-9]-*|*-v[4-9][0-9]-*) continue;; esac
        cp -r "$d" "$dir/res/"
      done
      { grep -rl 'android:lStar' "$dir/res" || true; } | xargs -r sed -i 's/android:lStar/android_lStar/g'
      aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
    fi
    if [ -s "$dir/x/R.txt" ]; then
      sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/x/AndroidManifest.xml" | head -1 > "$dir/package"
    fi
    touch "$dir/.done"
  fi
  [ -f "$dir/res.zip" ] && libs+=(-R "$dir/res.zip")
  [ -f "$dir/package" ] && packages="$packages:$(cat "$dir/package")"
done

# 2. The app's resources, with the one attr that stands for android:lStar.
mkdir -p $T/res/extra/values
cat > $T/res/extra/values/attrs.xml <<'EOF'
<resources><attr name="android_lStar" format="float"/></resources>
EOF
aapt2 compile --dir $T/res/extra -o $T/res/extra.zip
app=()
[ -d src/main/res ] && { aapt2 compile --dir src/main/res -o $T/res/app.zip; app=(-R $T/res/app.zip); }

# 3. The committed ids, as aapt2 stable ids (style names get their dots back from the values files).
python3 build/ids.py stable "$APP_R" src/main/res > $T/res/stable-ids.txt

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -o $T/resources.ap_ -I $FRAMEWORK --manifest src/main/AndroidManifest.xml \
  --java $T/generated-sources/r --extra-packages "$packages" --auto-add-overlay --non-final-ids \
  --stable-ids $T/res/stable-ids.txt "${assets[@]}" -R $T/res/extra.zip "${libs[@]}" "${app[@]}"

# 4. The committed R.java is the app's; aapt2's own is only compared with it.
mv $T/generated-sources/r/kr/co/dalvatix/webnovel/R.java $T/r-app/R.java
python3 build/ids.py check "$APP_R" $T/r-app/R.java

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=kr.co.dalvatix.webnovel
EOF
