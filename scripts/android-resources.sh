#!/bin/bash
# Unpacks the AARs that Maven copied, puts their classes on the class paths, and runs Debian's aapt
# to make the app's R (com.aldedex.magneticcompasspro) and the resource table Robolectric reads.
set -e
T=target
APP=com.aldedex.magneticcompasspro
rm -rf $T/aar-x $T/generated-sources/r
mkdir -p $T/aar-x $T/classes $T/test-classes $T/generated-sources/r
RES=() ASSETS=() PKGS=()
unpack() { # aar, class folder
  local d=$T/aar-x/$(basename "$1" .aar)
  [ -d "$d" ] && return 0
  mkdir -p "$d" && unzip -q -o "$1" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$2" -x 'META-INF/*'
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/*'; done
  if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e 's#<attr format="[^"]*" (name="android:)#<attr $1#g; s#(<attr name="android:[^"]*")\s+format="[^"]*"#$1#g' {} +
    RES+=(-S "$d/res")
    PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
  fi
  [ -d "$d/assets" ] && ASSETS+=(-A "$d/assets")
  return 0
}
for a in $T/aars/main/*.aar; do unpack "$a" $T/classes; done
for a in $T/aars/test/*.aar; do [ -f $T/aars/main/$(basename "$a") ] || unpack "$a" $T/test-classes; done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${RES[@]}" \
  -A src/main/assets "${ASSETS[@]}" -J $T/generated-sources/r -F $T/resources.ap_
R=$T/generated-sources/r/${APP//.//}/R.java
sed -i 's/public static final class/public static class/' $R
KINDS=$(sed -n 's/.*public static class \([a-z]*\).*/\1/p' $R)
for p in $(printf '%s\n' "${PKGS[@]}" | sort -u); do
  [ "$p" = "$APP" ] && continue
  mkdir -p $T/generated-sources/r/${p//.//}
  { echo "package $p;"; echo "public final class R {"
    for k in $KINDS; do echo "  public static final class $k extends $APP.R.$k {}"; done
    echo "}"; } > $T/generated-sources/r/${p//.//}/R.java
done
