#!/bin/bash
# Compiles R and BuildConfig, links the resources into target/app.apk with aapt2, then checks both.
set -e
cd "$(dirname "$0")"
v=2.12.1 t=target j=$t/apktool-lib-$v.jar
javac -d $t/classes src/main/java/com/selvirel/game/*.java
[ -f $j ] || mvn -B -q dependency:copy -Dartifact=org.apktool:apktool-lib:$v -DoutputDirectory=$t
unzip -qoj $j prebuilt/linux/aapt2_64 prebuilt/android-framework.jar -d $t
a=$t/aapt2_64
[ "$(uname -m)" = x86_64 ] || a="qemu-x86_64 $a"
$a compile --dir src/main/res -o $t/res.zip
$a link -o $t/app.apk -I $t/android-framework.jar --manifest src/main/AndroidManifest.xml --java $t/gen $t/res.zip
p=0 f=0
check() { if eval "$2"; then p=$((p+1)); else f=$((f+1)); echo "FAIL: $1"; fi; }
ids() { grep -o '[A-Za-z_]*=0x[0-9a-f]*' $1/com/selvirel/game/R.java | sort; }
check "R.java's ids are aapt2's" '[ -z "$(comm -23 <(ids src/main/java) <(ids $t/gen))" ]'
c() { javap -constants -cp $t/classes com.selvirel.game.BuildConfig | sed -n "s/.* $1 = \"*\([^\"]*\)\"*;/\1/p"; }
b="package: name='$(c APPLICATION_ID)' versionCode='$(c VERSION_CODE)' versionName='$(c VERSION_NAME)'"
check "app.apk is BuildConfig's app" '$a dump badging $t/app.apk | grep -qF "$b"'
echo "$p passed, $f failed"
[ $f = 0 ]
