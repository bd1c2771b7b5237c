# Run by pom.xml in generate-sources: Debian's aapt makes R for the app, com.plus.adx, com.sysazo.core
# and each AAR from their res, and the AARs' classes go onto the class path (Maven puts no AAR there).
set -e
T=target
rm -rf $T/aar $T/r
mkdir -p $T/aar $T/r $T/classes
RES=
PACKAGES=com.plus.adx:com.sysazo.core
for aar in $(sed -n 's/^.*\\:aar=//p' $T/deps.properties); do
  dir=$T/aar/$(basename $aar .aar)
  unzip -qo $aar -d $dir
  [ ! -f $dir/classes.jar ] || unzip -qo $dir/classes.jar -d $T/classes
  if [ -d $dir/res ]; then
    find $dir/res -path '*values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    RES="$RES -S $dir/res"
    PACKAGES="$PACKAGES:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/r -F $T/app.ap_ --extra-packages $PACKAGES
javac -nowarn -d $T/classes $(find $T/r -name R.java)
