/*
 * Gathers static helpers in the companion of an abstract base whose subclasses supply value() and
 * withAction. The helpers run a data update followed by the clean-up actions it collected,
 * binary-search partly filled sorted arrays, create proxies and instances by reflection, merge
 * element groups, resolve types stored inline or by id, and classify audio devices. initialize
 * clears out an old login preference file, then stores client settings and the application
 * context. sha256Pin turns a certificate's public key into a pin string.
 */
package unnamed

import android.content.Context
import android.media.AudioDeviceInfo
import android.os.Build
import android.util.Log
import io.flutter.plugins.GeneratedPluginRegistrant
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.X509Certificate
import java.util.Arrays

abstract class CacheUtils : ValueProvider {

  constructor()

  constructor(i: Int)

  abstract fun value(): Any?

  abstract fun withAction(name: String, action: SuspendAction): CacheUtils

  companion object {
    const val DEFAULT_INDEX: Int = 0

    @JvmField
    val EMPTY_INTS: IntArray = IntArray(0)

    @JvmField
    val EMPTY_LONGS: LongArray = LongArray(0)

    @JvmField
    val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any?>(0)

    // Runs the update, then every collected clean-up; the first failure is thrown
    // after all clean-ups ran, later failures are added to it as suppressed
    @JvmStatic
    suspend fun updateThenCleanUp(list: List<*>, updater: DataUpdater) {
      // The update adds clean-ups to this list through the MigrationBlock, and they run only after
      // update returns, so if update throws, none of them run.
      val cleanUps = ArrayList<SuspendAction>()
      updater.update(MigrationBlock(list, cleanUps, null))
      var failure: Throwable? = null
      // Example: if the first and third clean-ups fail, the second still runs, and the first
      // failure is thrown with the third suppressed.
      for(cleanUp in cleanUps) {
        try {
          cleanUp.run()
        }
        catch(throwable1: Throwable) {
          val throwable2 = failure
          if(throwable2 == null) {
            failure = throwable1
            continue
          }
          Logger.addSuppressed(throwable2, throwable1)
        }
      }
      val throwable3 = failure
      if(throwable3 != null) {
        throw throwable3
      }
    }

    @JvmField
    val multiTypeHandler: MultiTypeHandler = MultiTypeHandler(18)

    // Binary search over the first size elements; returns the inverted insertion point when not found
    @JvmStatic
    fun binarySearchInts(size: Int, value: Int, array: IntArray): Int {
      // Only indices below size are searched, and they must be sorted ascending; size 0 returns
      // 0.inv() = -1.
      var high = size - 1
      var low = 0
      while(low <= high) {
        // ushr keeps the midpoint non-negative even if low + high overflows. Example: for [1, 3,
        // 5], size 3 and value 4, mid 1 gives low 2 and mid 2 gives high 1, so the result is
        // 2.inv() = -3, and inv() gives back insertion point 2.
        val mid = (low + high) ushr 1
        val midValue = array[mid]
        if(midValue < value) {
          low = mid + 1
          continue
        }
        if(midValue <= value) {
          return mid
        }
        high = mid - 1
      }
      return low.inv()
    }

    // Binary search over the first size elements; returns the inverted insertion point when not found
    @JvmStatic
    fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
      var high = size - 1
      var low = 0
      while(low <= high) {
        val mid = (low + high) ushr 1
        val midValue = array[mid]
        if(midValue < value) {
          low = mid + 1
          continue
        }
        if(midValue <= value) {
          return mid
        }
        high = mid - 1
      }
      return low.inv()
    }

    @JvmField
    val variantHandler: VariantHandler = VariantHandler(0)

    @JvmStatic
    fun createProxy(type: Class<*>, handler: InvocationHandler?): Any? {
      // When a handler is given, the proxy implements only type, is defined in the class loader of
      // CacheUtils and sends every call to the handler.
      return if(handler == null) {
        null
      }
      else {
        type.cast(
          Proxy.newProxyInstance(CacheUtils::class.java.classLoader, arrayOf<Class<*>>(type), handler)
        )
      }
    }

    @JvmStatic
    fun combineGroups(first: ElementGroup, second: ElementGroup): ElementGroup {
      // If one side is empty, the other group itself is returned, so a CompositeElementGroup is
      // built only when both hold elements.
      if(first.isEmpty()) {
        return second
      }
      return if(second.isEmpty()) {
        first
      }
      else CompositeElementGroup(arrayOf(first, second))
    }

    @JvmStatic
    fun fromContainer(container: EntryContainer): MiscHelpers {
        // Only emptiness matters: any non-empty container gets a new MiscHelpers(4), and an empty
        // one gets the shared EMPTY.
        val units = container.entries.size
        return if (units == 0) MiscHelpers.EMPTY else MiscHelpers(4)
    }

    @JvmField
    val variantFactory: VariantFactory = VariantFactory(3)

    @JvmStatic
    fun createInstance(type: Class<*>): Component {
      // Needs a no-argument constructor declared public; if it is missing or not public, or
      // instantiation or access fails, a RuntimeException naming the type is thrown.
      val declaredConstructor = try {
        type.getDeclaredConstructor()
      }
      catch(noSuchMethodException: NoSuchMethodException) {
        throw RuntimeException("Cannot create an instance of " + type, noSuchMethodException)
      }
      if(Modifier.isPublic(declaredConstructor.modifiers)) {
        try {
          return declaredConstructor.newInstance() as Component
        }
        catch(instantiationException: InstantiationException) {
          throw RuntimeException("Cannot create an instance of " + type, instantiationException)
        }
        catch(illegalAccessException: IllegalAccessException) {
          throw RuntimeException("Cannot create an instance of " + type, illegalAccessException)
        }
      }
      throw RuntimeException("Cannot create an instance of " + type)
    }

    @JvmField
    var delegateHolder: TypedDelegateHolder? = null

    @JvmField
    var applicationContext: Context? = null

    @JvmStatic
    fun initialize(context: Context, clientId: String?, clientSecret: String?, clientName: String?) {
      OAuthPreferences.context = context.applicationContext
      val preferenceStore = OAuthPreferences.INSTANCE
      val s = LoginResultReporter.storedValue()
      // The old file is read and deleted only when storedValue() is null or empty; otherwise the
      // puts below go straight into the store.
      if(s == null || s.length == 0) {
        val sharedPreferences = OAuthPreferences.requireContext().getSharedPreferences("NaverOAuthLoginPreferenceData", Context.MODE_PRIVATE)
        // runCatching keeps the load from throwing here, so any failure other than
        // SecurityException is dropped and the file is still deleted.
        val result = runCatching { preferenceStore.load(sharedPreferences) }
        val throwable = result.exceptionOrNull()
        // On a SecurityException, clear the stored keys from the plain and the encrypted preference file
        if(throwable != null && throwable is SecurityException) {
          val editor = sharedPreferences.edit()
          val iterator = LoginResultReporter.keys.iterator()
          while(iterator.hasNext()) {
            editor.remove(iterator.next())
          }
          editor.apply()
          // The encrypted file under the same name is loaded into preferenceStore before its
          // editor clears it.
          val securePreferences = SecurePreferences.create(OAuthPreferences.requireContext(), "NaverOAuthLoginPreferenceData", OAuthPreferences.encryptionKey())
          preferenceStore.load(securePreferences)
          val secureEditor = securePreferences.edit()
          secureEditor.clear()
          secureEditor.apply()
        }
        OAuthPreferences.requireContext().deleteSharedPreferences("NaverOAuthLoginPreferenceData")
      }
      // These puts come after any load from the old files; CALLBACK_URL holds the package name,
      // such as com.example.app.
      preferenceStore.put("CLIENT_ID", clientId)
      preferenceStore.put("CLIENT_SECRET", clientSecret)
      preferenceStore.put("CLIENT_NAME", clientName)
      preferenceStore.put("CALLBACK_URL", context.getPackageName())
      LoginResultReporter.setStatus(1)
      LoginResultReporter.setMessage("")
      Logger.instance.log("NaverIdLogin|" + context.getPackageName() + "|")
      applicationContext = context.applicationContext
    }

    // Returns "sha256/" followed by the Base64 of the SHA-256 hash of the certificate's public key
    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    fun sha256Pin(certificate: X509Certificate): String {
      val encoded = certificate.publicKey.encoded
      val length = encoded.size
      RangeCheck.checkBounds(encoded.size.toLong(), 0L, length.toLong())
      IndexChecks.checkEndIndex(length, encoded.size)
      var index = 0
      val bytes = ImmutableBytes(Arrays.copyOfRange(encoded, 0, length))
      val instance = MessageDigest.getInstance("SHA-256")
      instance.update(bytes.data, 0, bytes.size())
      val digest = ImmutableBytes(instance.digest()).data
      val table = Base64Table.ALPHABET
      // Four characters per started group of three bytes: a 32-byte SHA-256 digest gives (32 + 2)
      // / 3 * 4 = 44.
      val encodedDigest = ByteArray((digest.size + 2) / 3 * 4)
      // end is the largest multiple of three not above the size: 30 for 32 bytes, which leaves 2
      // bytes for the tail.
      val end = digest.size - digest.size % 3
      var outIndex = 0
      while(index < end) {
        val b0 = digest[index].toInt()
        val b1 = digest[index + 1].toInt()
        val b2 = digest[index + 2].toInt()
        index += 3
        // Each three bytes become four 6-bit table indices; masking with 0xff removes the sign
        // extension of negative bytes before shifting.
        encodedDigest[outIndex] = table[(b0 and 0xff) shr 2]
        encodedDigest[outIndex + 1] = table[((b0 and 3) shl 4) or ((b1 and 0xff) shr 4)]
        encodedDigest[outIndex + 2] = table[((b1 and 0xf) shl 2) or ((b2 and 0xff) shr 6)]
        encodedDigest[outIndex + 3] = table[b2 and 0x3f]
        outIndex += 4
      }
      // Encode the remaining one or two bytes and pad with '='
      when(digest.size - end) {
        1 -> {
          val b0 = digest[index].toInt()
          encodedDigest[outIndex] = table[(b0 and 0xff) shr 2]
          encodedDigest[outIndex + 1] = table[(b0 and 3) shl 4]
          encodedDigest[outIndex + 2] = 61
          encodedDigest[outIndex + 3] = 61
        }
        // A 32-byte digest ends here: bytes 30 and 31 give three characters and one '='.
        2 -> {
          val b0 = digest[index].toInt()
          val b1 = digest[index + 1].toInt()
          encodedDigest[outIndex] = table[(b0 and 0xff) shr 2]
          encodedDigest[outIndex + 1] = table[((b0 and 3) shl 4) or ((b1 and 0xff) shr 4)]
          encodedDigest[outIndex + 2] = table[(b1 and 0xf) shl 2]
          encodedDigest[outIndex + 3] = 61
        }
      }
      return "sha256/" + String(encodedDigest, Charsets.UTF_8)
    }

    @JvmStatic
    fun registerPlugins(engine: PluginEngine) {
      try {
        GeneratedPluginRegistrant::class.java.getDeclaredMethod("registerWith", PluginEngine::class.java).invoke(null, engine)
        return
      }
      catch(exception: Exception) {
        Log.e("GeneratedPluginsRegister", "Tried to automatically register plugins with FlutterEngine (" + engine + ") but could not find or invoke the GeneratedPluginRegistrant.")
        Log.e("GeneratedPluginsRegister", "Received exception while registering", exception)
      }
    }

    @JvmStatic
    fun functionReturnType(function: FunctionProto, typeLookup: TypeLookup): TypeProto {
      val flags = function.flags
      // Bit 8 selects the inline return type and bit 0x10 an id resolved through typeLookup; the
      // inline type wins when both are set, and neither bit throws.
      if((flags and 8) == 8) {
        return function.returnType
      }
      if((flags and 0x10) == 16) {
        return typeLookup.typeAt(function.returnTypeId)
      }
      throw IllegalStateException("No returnType in ProtoBuf.Function")
    }

    @JvmStatic
    fun propertyReturnType(property: PropertyProto, typeLookup: TypeLookup): TypeProto {
      val flags = property.flags
      if((flags and 8) == 8) {
        return property.returnType
      }
      if((flags and 0x10) == 16) {
        return typeLookup.typeAt(property.returnTypeId)
      }
      throw IllegalStateException("No returnType in ProtoBuf.Property")
    }

    @JvmStatic
    fun parameterType(parameter: ValueParameterProto, typeLookup: TypeLookup): TypeProto {
      val flags = parameter.flags
      // Parameters use bit 4 for the inline type and bit 8 for the id; with flags 12, the inline
      // type is returned.
      if((flags and 4) == 4) {
        return parameter.type
      }
      if((flags and 8) == 8) {
        return typeLookup.typeAt(parameter.typeId)
      }
      throw IllegalStateException("No type in ProtoBuf.ValueParameter")
    }

    @JvmStatic
    fun isFeatureUnusable(mode: Int): Boolean {
        // For mode 1, only support matters; for any other mode, a supported feature is also
        // reported unusable when isEnabled() returns true.
        return if (mode - 1 != 0) !FeatureSupport.isSupported() || FeatureSupport.isEnabled() else !FeatureSupport.isSupported()
    }

    // Types 26 and 27 count only from SDK 31, type 30 only from SDK 33
    @JvmStatic
    fun isBluetoothDeviceType(type: Int): Boolean {
      // A2DP and SCO count on every SDK level; TYPE_BLE_HEADSET returns false on SDK 30 and true
      // on SDK 31.
      if(type != AudioDeviceInfo.TYPE_BLUETOOTH_A2DP && type != AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
        val sdkInt = Build.VERSION.SDK_INT
        if(sdkInt >= Build.VERSION_CODES.S && (type == AudioDeviceInfo.TYPE_BLE_HEADSET || type == AudioDeviceInfo.TYPE_BLE_SPEAKER)) {
          return true
        }
        return sdkInt >= Build.VERSION_CODES.TIRAMISU && type == AudioDeviceInfo.TYPE_BLE_BROADCAST
      }
      return true
    }
  }
}
