/*
 * Stand-in for the Finale host, not Finale: the native methods of com.fenlevia.finaletools.Pdk,
 * each handing its call to the static method of the same name in
 * com.fenlevia.finaletools.FinaleStandIn (stubs/java), which keeps an in-memory document.
 * Record and other plug-in objects go over as java.lang.Object. Built by stubs/native/build.sh.
 *
 * NATIVES lists every native: X(name, call kind, JNI return type, Java signature, (parameters),
 * (arguments)) for the ones returning a value, V(name, signature, (parameters), (arguments)) for
 * the void ones. The parameter and argument lists start with a comma.
 */
#include <jni.h>

#define NATIVES \
    X(getPdkMaxLayers, Short, jshort, "()S", (), ()) \
    X(isPdkFullVersion, Boolean, jboolean, "()Z", (), ()) \
    X(isPdkDemoVersion, Boolean, jboolean, "()Z", (), ()) \
    X(getCatalogXmlPath, Object, jstring, "()Ljava/lang/String;", (), ()) \
    X(getTimepartXslPath, Object, jstring, "()Ljava/lang/String;", (), ()) \
    X(getTo10XslPath, Object, jstring, "()Ljava/lang/String;", (), ()) \
    X(fxtVersion, Int, jint, "()I", (), ()) \
    X(alertMessage, Short, jshort, "(SILjava/lang/String;)S", (, jshort a0, jint a1, jstring a2), (, a0, a1, a2)) \
    X(autoNumberedName, Object, jstring, "(SSZ)Ljava/lang/String;", (, jshort a0, jshort a1, jboolean a2), (, a0, a1, a2)) \
    X(autoRehearsalInsert, Object, jstring, "(SSS)Ljava/lang/String;", (, jshort a0, jshort a1, jshort a2), (, a0, a1, a2)) \
    V(cancelFinaleEdit, "()V", (), ()) \
    X(endFinaleEdit, Boolean, jboolean, "()Z", (), ()) \
    V(endMassEdit, "(JZ)V", (, jlong a0, jboolean a1), (, a0, a1)) \
    X(executeMenuItem, Boolean, jboolean, "(I)Z", (, jint a0), (, a0)) \
    X(fontNameToNum, Short, jshort, "(Ljava/lang/String;)S", (, jstring a0), (, a0)) \
    X(fontNumToName, Object, jstring, "(S)Ljava/lang/String;", (, jshort a0), (, a0)) \
    X(getCurrentEnigmaDocument, Short, jshort, "()S", (), ()) \
    X(getDocumentPath, Object, jstring, "(S)Ljava/lang/String;", (, jshort a0), (, a0)) \
    X(getFinalePath, Object, jstring, "(S)Ljava/lang/String;", (, jshort a0), (, a0)) \
    X(getMeasureDuration, Int, jint, "(SS)I", (, jshort a0, jshort a1), (, a0, a1)) \
    X(instToSlot, Short, jshort, "(SS)S", (, jshort a0, jshort a1), (, a0, a1)) \
    V(scrollTo, "(SS)V", (, jshort a0, jshort a1), (, a0, a1)) \
    X(isDemo, Boolean, jboolean, "()Z", (), ()) \
    X(massEditProgress, Boolean, jboolean, "(JSSSS)Z", (, jlong a0, jshort a1, jshort a2, jshort a3, jshort a4), (, a0, a1, a2, a3, a4)) \
    X(noteToMidi, Short, jshort, "(Ljava/lang/Object;S)S", (, jobject a0, jshort a1), (, a0, a1)) \
    X(slotToInst, Short, jshort, "(SS)S", (, jshort a0, jshort a1), (, a0, a1)) \
    V(setCurERegion, "(Ljava/lang/Object;)V", (, jobject a0), (, a0)) \
    X(startFinaleEdit, Int, jint, "(Ljava/lang/String;)I", (, jstring a0), (, a0)) \
    X(startMassEdit, Long, jlong, "(I)J", (, jint a0), (, a0)) \
    V(updateLayout, "(SZ)V", (, jshort a0, jboolean a1), (, a0, a1)) \
    X(createOther, Boolean, jboolean, "(Ljava/lang/Object;SS)Z", (, jobject a0, jshort a1, jshort a2), (, a0, a1, a2)) \
    X(loadOther, Boolean, jboolean, "(Ljava/lang/Object;SSI)Z", (, jobject a0, jshort a1, jshort a2, jint a3), (, a0, a1, a2, a3)) \
    X(saveOther, Boolean, jboolean, "(Ljava/lang/Object;)Z", (, jobject a0), (, a0)) \
    X(deleteOther, Boolean, jboolean, "(Ljava/lang/Object;)Z", (, jobject a0), (, a0)) \
    X(createDetail, Boolean, jboolean, "(Ljava/lang/Object;SSS)Z", (, jobject a0, jshort a1, jshort a2, jshort a3), (, a0, a1, a2, a3)) \
    X(loadDetail, Boolean, jboolean, "(Ljava/lang/Object;SSSI)Z", (, jobject a0, jshort a1, jshort a2, jshort a3, jint a4), (, a0, a1, a2, a3, a4)) \
    X(saveDetail, Boolean, jboolean, "(Ljava/lang/Object;)Z", (, jobject a0), (, a0)) \
    X(deleteDetail, Boolean, jboolean, "(Ljava/lang/Object;)Z", (, jobject a0), (, a0)) \
    X(createEntryDetail, Boolean, jboolean, "(Ljava/lang/Object;IS)Z", (, jobject a0, jint a1, jshort a2), (, a0, a1, a2)) \
    X(loadEntryDetail, Boolean, jboolean, "(Ljava/lang/Object;ISI)Z", (, jobject a0, jint a1, jshort a2, jint a3), (, a0, a1, a2, a3)) \
    X(saveEntryDetail, Boolean, jboolean, "(Ljava/lang/Object;)Z", (, jobject a0), (, a0)) \
    X(deleteEntryDetail, Boolean, jboolean, "(Ljava/lang/Object;)Z", (, jobject a0), (, a0)) \
    X(loadCurrentStaffSpec, Boolean, jboolean, "(Ljava/lang/Object;SSI)Z", (, jobject a0, jshort a1, jshort a2, jint a3), (, a0, a1, a2, a3)) \
    X(loadSettings, Boolean, jboolean, "(Ljava/lang/Object;S)Z", (, jobject a0, jshort a1), (, a0, a1)) \
    X(saveSettings, Boolean, jboolean, "(Ljava/lang/Object;S)Z", (, jobject a0, jshort a1), (, a0, a1)) \
    X(createRawText, Boolean, jboolean, "(Ljava/lang/Object;S)Z", (, jobject a0, jshort a1), (, a0, a1)) \
    X(loadRawText, Boolean, jboolean, "(Ljava/lang/Object;SI)Z", (, jobject a0, jshort a1, jint a2), (, a0, a1, a2)) \
    X(saveRawText, Boolean, jboolean, "(Ljava/lang/Object;)Z", (, jobject a0), (, a0)) \
    X(deleteRawText, Boolean, jboolean, "(Ljava/lang/Object;)Z", (, jobject a0), (, a0)) \
    X(anyRawText, Boolean, jboolean, "(Ljava/lang/Object;)Z", (, jobject a0), (, a0)) \
    X(loadPrefs, Boolean, jboolean, "(Ljava/lang/Object;S)Z", (, jobject a0, jshort a1), (, a0, a1)) \
    X(savePrefs, Boolean, jboolean, "(Ljava/lang/Object;)Z", (, jobject a0), (, a0)) \
    X(loadGlobals, Boolean, jboolean, "(Ljava/lang/Object;S)Z", (, jobject a0, jshort a1), (, a0, a1)) \
    X(saveGlobals, Boolean, jboolean, "(Ljava/lang/Object;)Z", (, jobject a0), (, a0)) \
    X(loadHeader, Boolean, jboolean, "(Ljava/lang/Object;)Z", (, jobject a0), (, a0)) \
    X(saveHeader, Boolean, jboolean, "(Ljava/lang/Object;)Z", (, jobject a0), (, a0)) \
    X(parseCaretCommand, Object, jstring, "(Ljava/lang/Object;Ljava/lang/String;)Ljava/lang/String;", (, jobject a0, jstring a1), (, a0, a1)) \
    X(freeTgf, Long, jlong, "(Ljava/lang/Object;)J", (, jobject a0), (, a0)) \
    X(getTgfDuration, Int, jint, "(Ljava/lang/Object;)I", (, jobject a0), (, a0)) \
    X(insertExentry, Boolean, jboolean, "(Ljava/lang/Object;SS)Z", (, jobject a0, jshort a1, jshort a2), (, a0, a1, a2)) \
    X(deleteExentry, Boolean, jboolean, "(Ljava/lang/Object;SS)Z", (, jobject a0, jshort a1, jshort a2), (, a0, a1, a2)) \
    V(loadTgf, "(Ljava/lang/Object;SSSSZ)V", (, jobject a0, jshort a1, jshort a2, jshort a3, jshort a4, jboolean a5), (, a0, a1, a2, a3, a4, a5)) \
    X(saveTgf, Boolean, jboolean, "(Ljava/lang/Object;)Z", (, jobject a0), (, a0)) \
    X(getEntry, Boolean, jboolean, "(Ljava/lang/Object;Ljava/lang/Object;S)Z", (, jobject a0, jobject a1, jshort a2), (, a0, a1, a2)) \
    X(setEntry, Boolean, jboolean, "(Ljava/lang/Object;)Z", (, jobject a0), (, a0)) \
    X(getExentry, Long, jlong, "(Ljava/lang/Object;S)J", (, jobject a0, jshort a1), (, a0, a1)) \
    X(getNote, Boolean, jboolean, "(Ljava/lang/Object;Ljava/lang/Object;S)Z", (, jobject a0, jobject a1, jshort a2), (, a0, a1, a2)) \
    X(setNote, Boolean, jboolean, "(Ljava/lang/Object;Ljava/lang/Object;S)Z", (, jobject a0, jobject a1, jshort a2), (, a0, a1, a2)) \
    X(getTupletInfo, Boolean, jboolean, "(Ljava/lang/Object;Ljava/lang/Object;S)Z", (, jobject a0, jobject a1, jshort a2), (, a0, a1, a2)) \
    X(getEntryMetrics, Boolean, jboolean, "(SSILjava/lang/Object;Ljava/lang/Object;Z)Z", (, jshort a0, jshort a1, jint a2, jobject a3, jobject a4, jboolean a5), (, a0, a1, a2, a3, a4, a5)) \
    X(getTgfEntryMetrics, Boolean, jboolean, "(Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;Z)Z", (, jobject a0, jobject a1, jobject a2, jboolean a3), (, a0, a1, a2, a3)) \
    X(getMeasureMetrics, Boolean, jboolean, "(SSLjava/lang/Object;Z)Z", (, jshort a0, jshort a1, jobject a2, jboolean a3), (, a0, a1, a2, a3)) \
    X(newEnigmaDocument, Short, jshort, "()S", (), ()) \
    X(closeEnigmaDocument, Boolean, jboolean, "(S)Z", (, jshort a0), (, a0)) \
    X(openDocument, Short, jshort, "(Ljava/lang/String;)S", (, jstring a0), (, a0)) \
    X(closeCurrentDocumentWindow, Boolean, jboolean, "()Z", (), ()) \
    X(isEnigmaDocumentDirty, Boolean, jboolean, "(S)Z", (, jshort a0), (, a0)) \
    X(insertMeasures, Boolean, jboolean, "(SSZ)Z", (, jshort a0, jshort a1, jboolean a2), (, a0, a1, a2)) \
    X(deleteMeasures, Boolean, jboolean, "(SSZ)Z", (, jshort a0, jshort a1, jboolean a2), (, a0, a1, a2)) \
    X(queryK2Slot, Boolean, jboolean, "(Ljava/lang/Object;)Z", (, jobject a0), (, a0)) \
    X(queryAriaSlot, Boolean, jboolean, "(Ljava/lang/Object;)Z", (, jobject a0), (, a0)) \
    X(getPlaybackSystem, Short, jshort, "()S", (), ()) \
    V(setPlaybackSystem, "(SZ)V", (, jshort a0, jboolean a1), (, a0, a1)) \
    X(getCurrentPartID, Short, jshort, "()S", (), ()) \
    V(setCurrentPartID, "(S)V", (, jshort a0), (, a0)) \
    V(setCurrentPartInView, "(S)V", (, jshort a0), (, a0)) \
    X(getNextPartID, Short, jshort, "(S)S", (, jshort a0), (, a0)) \
    X(getPartName, Object, jstring, "(S)Ljava/lang/String;", (, jshort a0), (, a0)) \
    X(countParts, Int, jint, "()I", (), ()) \
    X(setDefaultMusicFont, Boolean, jboolean, "(SSS)Z", (, jshort a0, jshort a1, jshort a2), (, a0, a1, a2)) \
    X(getTextEncoding, Int, jint, "()I", (), ()) \
    X(getOtherGraphicPath, Boolean, jboolean, "(Ljava/lang/Object;)Z", (, jobject a0), (, a0)) \
    X(getDetailGraphicPath, Boolean, jboolean, "(Ljava/lang/Object;)Z", (, jobject a0), (, a0)) \
    V(setEnigmaDocumentDirty, "(SZ)V", (, jshort a0, jboolean a1), (, a0, a1)) \
    X(countInstruments, Short, jshort, "(S)S", (, jshort a0), (, a0)) \
    X(countItems, Short, jshort, "(S)S", (, jshort a0), (, a0)) \
    X(finaleVersion, Int, jint, "()I", (), ()) \
    X(finalePlatform, Object, jstring, "()Ljava/lang/String;", (), ()) \
    V(checkFin2012Accidentals, "()V", (), ()) \
    X(exportSvgFromShape, Boolean, jboolean, "(SLjava/lang/String;DLjava/lang/String;)Z", (, jshort a0, jstring a1, jdouble a2, jstring a3), (, a0, a1, a2, a3)) \
    X(doesFontExistOnSystem, Boolean, jboolean, "(Ljava/lang/String;)Z", (, jstring a0), (, a0)) \
    X(getMeasureNumberString, Object, jstring, "(IZZ)Ljava/lang/String;", (, jint a0, jboolean a1, jboolean a2), (, a0, a1, a2)) \
    X(generateParts, Boolean, jboolean, "()Z", (), ()) \
    X(elapsedTime, Int, jint, "()I", (), ()) \
    X(getIniFileName, Object, jstring, "()Ljava/lang/String;", (), ()) \
    V(allowBreak, "()V", (), ()) \
    X(isFinaleDemo, Boolean, jboolean, "()Z", (), ())

#define UNPAREN(...) __VA_ARGS__

static jclass standIn;

#define X(name, kind, jret, sig, params, args) static jmethodID mid_##name;
#define V(name, sig, params, args) static jmethodID mid_##name;
NATIVES
#undef X
#undef V

#define X(name, kind, jret, sig, params, args) \
    JNIEXPORT jret JNICALL Java_com_fenlevia_finaletools_Pdk_##name(JNIEnv *env, jobject self UNPAREN params) { \
        return (jret) (*env)->CallStatic##kind##Method(env, standIn, mid_##name UNPAREN args); \
    }
#define V(name, sig, params, args) \
    JNIEXPORT void JNICALL Java_com_fenlevia_finaletools_Pdk_##name(JNIEnv *env, jobject self UNPAREN params) { \
        (*env)->CallStaticVoidMethod(env, standIn, mid_##name UNPAREN args); \
    }
NATIVES
#undef X
#undef V

/* Finds the Java class and its methods once, when the library is loaded. */
JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    JNIEnv *env;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_8) != JNI_OK) return JNI_ERR;
    jclass c = (*env)->FindClass(env, "com/fenlevia/finaletools/FinaleStandIn");
    if (c == NULL) return JNI_ERR;
    standIn = (jclass) (*env)->NewGlobalRef(env, c);
#define X(name, kind, jret, sig, params, args) \
    if ((mid_##name = (*env)->GetStaticMethodID(env, standIn, #name, sig)) == NULL) return JNI_ERR;
#define V(name, sig, params, args) X(name, Void, void, sig, params, args)
    NATIVES
#undef X
#undef V
    return JNI_VERSION_1_8;
}
