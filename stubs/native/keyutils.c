/*
 * Stand-in for the app's missing native key library (libmyapplication, loaded by com.talvario.core.utils.KeyUtils).
 * Each key is read from the Java system property "keyutils.<name>" (e.g. -Dkeyutils.baseUrl=https://127.0.0.1:8443/);
 * the defaults point at this machine and its stand-ins: the stand-in back end on loopback, the stand-in bundle
 * src/main/res/raw/prod.p12 and the client the stand-in back end accepts. It holds no product value and decodes
 * nothing; the environment name ("prod") is not used.
 */
#include <jni.h>

static jstring setting(JNIEnv *env, const char *name, const char *fallback) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, name);
    jstring def = (*env)->NewStringUTF(env, fallback);
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, key, def);
}

#define KEY(name, fallback) \
    JNIEXPORT jstring JNICALL Java_com_talvario_core_utils_KeyUtils_##name(JNIEnv *env, jobject self, jstring environment) { \
        return setting(env, "keyutils." #name, fallback); \
    }

KEY(baseUrl, "https://127.0.0.1:8443/")
KEY(password, "standin-bundle")
KEY(clientId, "standin-client")
KEY(secretKey, "standin-secret")
KEY(dbName, "standin.db")
KEY(chipperKey, "standin-db-key")
KEY(adjustKey, "standin-adjust")
KEY(obsalioKey, "standin-obsalio")
KEY(uxcamKey, "standin-uxcam")
KEY(firebaseSenderId, "000000000000")
