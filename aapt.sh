#!/usr/bin/env bash
# Run by pom.xml: puts the AARs' classes in target/classes, and compiles the resources into
# target/r.apk, which Robolectric reads, and R.
set -e
t=target
mkdir -p $t/classes $t/gen $t/aar-x
res=()
for aar in $t/aar/*.aar; do
	d=$t/aar-x/$(basename "$aar" .aar)
	rm -rf "$d"; unzip -qo "$aar" -d "$d"
	unzip -qo "$d/classes.jar" -d $t/classes -x 'META-INF/*'
	if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
	--extra-packages android.support.v7.appcompat -J $t/gen -F $t/r.apk \
	-M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets
javac -nowarn -d $t/classes $(find $t/gen -name R.java)
