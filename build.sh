#!/bin/sh
# Builds the app with aapt2 and javac, then starts MainActivity under Robolectric.
set -e
mkdir -p build
printf '<project><modelVersion>4.0.0</modelVersion><groupId>uz.onyx</groupId><artifactId>sklad</artifactId><version>1.0</version><dependencies>%s</dependencies></project>' "$(printf '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></dependency>' \
  junit junit 4.13.2 jar org.robolectric robolectric 4.18.1 jar org.robolectric android-all 14-robolectric-10818077 jar \
  androidx.appcompat appcompat 1.4.2 aar androidx.coordinatorlayout coordinatorlayout 1.2.0 aar \
  androidx.webkit webkit 1.12.1 aar org.apache.cordova framework 10.1.1 aar)" > build/pom.xml
mvn -q -f build/pom.xml dependency:copy-dependencies -DoutputDirectory=lib
npm ci
L=build/lib C=node_modules/@capacitor/android/capacitor/src/main
for a in $L/*.aar; do
  d=${a%.aar}; rm -rf $d; unzip -q $a -d $d; mv $d/classes.jar $d.jar
done
n=0 R=
for r in $L/*/res $C/res src/main/res; do
  n=$((n+1)); aapt2 compile --dir $r -o build/$n.zip; R="$R -R build/$n.zip"
done
P=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $L/*/AndroidManifest.xml | paste -sd:)
aapt2 link -I $L/android-all-*.jar --manifest src/main/AndroidManifest.xml -A src/main/assets -A $C/assets $R \
  --auto-add-overlay --java build/gen --custom-package com.getcapacitor.android --extra-packages $P -o build/app.apk
javac -nowarn -d build/classes -cp "$L/*" $(find src build/gen $C/java -name '*.java')
java -cp "src/test/resources:build/classes:$L/*" org.junit.runner.JUnitCore uz.onyx.sklad.MainActivityTest
