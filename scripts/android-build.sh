#!/bin/bash
# Puts the Android libraries (AARs) on the class path and links the app's resources:
# unzips each AAR's classes into target/classes, compiles its res/ and the app's with aapt2,
# then links them against Debian's framework-res.apk into R.java and target/kuaipi.ap_.
set -e
T=target; A=$T/aars; X=$T/aar-x; C=$T/classes; R=$T/generated-sources/r; F=$T/flat
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $X $R $F; mkdir -p $X $C $R $F
links=(); pkgs=()
for aar in $A/*.aar; do
  n=$(basename "$aar" .aar); d=$X/$n
  unzip -qo "$aar" -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $C
  for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $C; done
  case $n in com.android.support.*|androidx.test.*) continue;; esac   # classes only
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    aapt2 compile --dir $d/res -o $F/$n.zip
    links+=(-R $F/$n.zip)
  fi
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
done
aapt2 compile --dir src/main/res -o $F/app.zip
aapt2 link -I $FW --manifest src/main/AndroidManifest.xml "${links[@]}" -R $F/app.zip --auto-add-overlay \
  --java $R --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -o $T/kuaipi.ap_
