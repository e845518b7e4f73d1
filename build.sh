# Links the resources under R.java's own ids with aapt2, then runs the test.
set -e
M=~/.m2/repository
mvn -q test-compile
awk '/class [a-z]+ /{t=$5} / = 0x/{print "com.sellerex.books23011:" t "/" $4 " = " $6}' src/main/java/com/sellerex/books23011/R.java | tr -d ';' > target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/app.ap_ --manifest src/main/AndroidManifest.xml --stable-ids target/ids -I $M/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar target/res.zip
unzip -qo $M/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar -d target
unzip -qo target/classes.jar -d target/test-classes
mvn test
