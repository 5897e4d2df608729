/*
 * Static helpers with no common thread: flag-gated ad dispatch, Kotlin type utilities, building
 * access and auth tokens from Bundles, file deletion, FLAC frame header checks, ceiling division,
 * hex formatting, shared-preference counters and a cached AudioManager. The methods are
 * independent of one another, apart from isValidFlacFrame calling readBlockSize, the
 * type-substitution overloads calling each other, and getAudioManager reading and writing the
 * static audioManager field under the class lock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.Serializable;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.collections.CollectionsKt;

public abstract class MiscUtils {
   public static final NullMarker nullSentinel = new NullMarker("NULL", 5);
   public static final CsiConfig csiConfig = new CsiConfig(4, "https://csi.gstatic.com/csi", "gads:sdk_csi_server");
   public static final SdkConfig defaultConfig = new SdkConfig(22);
   /**
    * Cache read and written by getAudioManager; on the background path it is read only after the
    * loading task signals.
    */
   public static AudioManager audioManager;

   /**
    * Does nothing while Flags.flag is false. Otherwise it bundles the request, callback and
    * enabled flag into DispatchParams and registers them as a listener on the wrapped dispatcher,
    * run on the main ad executor. The (Boolean) cast unboxes the flag, so a null flag value throws
    * NullPointerException.
    */
   public static void dispatchAdRequest(Dispatcher dispatcher, AdRequest request, AdCallback callback, boolean enabled) {
      if (!(Boolean) Flags.flag.get()) {
         return;
      }
      Dispatcher wrapped = FutureWrappers.wrap(dispatcher);
      DispatchParams params = new DispatchParams();
      params.request = request;
      params.callback = callback;
      params.enabled = enabled;
      AdExecutor executor = AdExecutors.MAIN;
      wrapped.addListener(new ListenerRunnable(wrapped, 0, params), executor);
   }

   /**
    * Returns the unwrapped type when it is a SimpleType. Otherwise it passes the type to
    * TypeChecks.require with the message, and returns null if that call comes back.
    */
   public static final SimpleType toSimpleType(KotlinType type) {
      TypeDescriptor unwrapped = type.unwrap();
      SimpleType simpleType = unwrapped instanceof SimpleType ? (SimpleType) unwrapped : null;
      if (simpleType != null) {
         return simpleType;
      }
      TypeChecks.require(type, "This is should be simple type: ");
      return null;
   }

   public static final void checkOffsetAndCount(long max, long off, long len) {
      // (off | len) is negative exactly when either value is negative, so one test covers both.
      // Checking max - off < len instead of off + len > max avoids overflow: with max 10 and off
      // 4, len 7 throws because 6 < 7, while len 6 passes.
      if ((off | len) < 0L || off > max || max - off < len) {
         throw new ArrayIndexOutOfBoundsException("size=" + max + " offset=" + off + " byteCount=" + len);
      }
   }

   /**
    * Resolves a type to the type it stands for. A type parameter resolves through its upper bound
    * and an inline class through the type of its underlying property, recursively. Any other type
    * resolves to itself. visitedTypes is shared across the recursion, so a type constructor seen a
    * second time ends that branch with null, which stops cycles such as a type parameter bounded
    * by itself.
    */
   public static final TypeMarker computeSupertype(TypeMarker type, HashSet visitedTypes) {
      ClassicTypeSystemContext context = ClassicTypeSystemContext.INSTANCE;
      TypeConstructorMarker constructor = TypeSystemUtils.typeConstructor(context, type);
      // add returns false for a constructor already in the set, which drops straight to the final
      // return null.
      if (visitedTypes.add(constructor)) {
         TypeParameterDescriptor typeParameter;
         if (constructor instanceof TypeConstructor) {
            ClassifierDescriptor classifier = ((TypeConstructor) constructor).getDeclarationDescriptor();
            typeParameter = classifier instanceof TypeParameterDescriptor ? (TypeParameterDescriptor) classifier : null;
         } else {
            // A constructor outside the classic type system is reported and treated as not being a
            // type parameter, so the method continues instead of failing.
            StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(constructor)
                  .append(", ");
            Class constructorClass = constructor.getClass();
            ErrorReporter.reportError(ClassNames.appendClassName(ReflectionSupport.factory, constructorClass, builder));
            typeParameter = null;
         }
         if (typeParameter == null) {
            boolean isInlineClass;
            if (constructor instanceof TypeConstructor) {
               ClassifierDescriptor classifier = ((TypeConstructor) constructor).getDeclarationDescriptor();
               ClassDescriptor classDescriptor = classifier instanceof ClassDescriptor ? (ClassDescriptor) classifier : null;
               isInlineClass = classDescriptor != null && classDescriptor.isInline();
            } else {
               StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(constructor)
                     .append(", ");
               Class constructorClass = constructor.getClass();
               ErrorReporter.reportError(ClassNames.appendClassName(ReflectionSupport.factory, constructorClass, builder));
               isInlineClass = false;
            }
            if (isInlineClass) {
               // An inline class stands for the type of its single underlying property
               KotlinType underlyingType;
               if (type instanceof KotlinType) {
                  KotlinType kotlinType = (KotlinType) type;
                  ClassifierDescriptor classifier = kotlinType.getConstructor().getDeclarationDescriptor();
                  ClassDescriptor classDescriptor = classifier instanceof ClassDescriptor ? (ClassDescriptor) classifier : null;
                  ClassDeclaration declaration;
                  List parameters;
                  ValueParameterDescriptor parameter;
                  // The underlying property is named after the first parameter of the inline
                  // class's declaration; if the descriptor has no such declaration or parameter
                  // list, there is no underlying type.
                  if (classDescriptor != null && classDescriptor.isInline() && (declaration = classDescriptor.getDeclaration()) != null
                        && (parameters = declaration.getParameters()) != null) {
                     parameter = (ValueParameterDescriptor) ListHelpers.first(parameters);
                  } else {
                     parameter = null;
                  }
                  if (parameter != null) {
                     MemberScope memberScope = kotlinType.getMemberScope();
                     Name name = parameter.getName();
                     // Looks up descriptors with that parameter's name in the type's member scope;
                     // a null result leaves the underlying type unknown and the method returns
                     // null.
                     PropertyDescriptor property = ListHelpers.singleOrNull(memberScope.getContributedDescriptors(name, 12));
                     if (property != null) {
                        underlyingType = property.getType();
                     } else {
                        underlyingType = null;
                     }
                  } else {
                     underlyingType = null;
                  }
               } else {
                  StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                        .append(type).append(", ");
                  Class typeClass = type.getClass();
                  ErrorReporter.reportError(ClassNames.appendClassName(ReflectionSupport.factory, typeClass, builder));
                  underlyingType = null;
               }
               if (underlyingType == null) {
                  return null;
               }
               // Recursion shares visitedTypes, so an inline class that wraps itself, directly or
               // indirectly, ends in null instead of looping.
               TypeMarker supertype = computeSupertype(underlyingType, visitedTypes);
               if (supertype == null) {
                  return null;
               }
               // While TypeSystemUtils.isError(type) is false, the underlying result is returned
               // unchanged.
               if (!TypeSystemUtils.isError(type)) {
                  return supertype;
               }
               if (!TypeSystemUtils.isError(supertype)) {
                  if (supertype instanceof SimpleTypeMarker) {
                     SimpleTypeMarker simpleSupertype = (SimpleTypeMarker) supertype;
                     boolean builtIn = false;
                     if (simpleSupertype instanceof KotlinType) {
                        builtIn = BuiltInTypes.isBuiltIn((KotlinType) simpleSupertype);
                     } else {
                        StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                              .append(simpleSupertype).append(", ");
                        Class supertypeClass = simpleSupertype.getClass();
                        ErrorReporter.reportError(ClassNames.appendClassName(ReflectionSupport.factory, supertypeClass, builder));
                     }
                     // When the simple supertype is built in, the original type is kept instead of
                     // a nullable form of the supertype.
                     if (builtIn) {
                        return type;
                     }
                  }
                  return context.makeNullable(supertype);
               }
            }
            // Reached for types that are not inline classes, and for an inline class when both
            // type and supertype pass isError.
            return type;
         }
         // A type parameter resolves through its upper bound, using the same visited set.
         TypeMarker supertype = computeSupertype(SharedHelpers.getUpperBound(typeParameter), visitedTypes);
         if (supertype != null) {
            // Nullability is carried over: a nullable simple type parameter yields a nullable
            // supertype, unless that supertype passes isError.
            if (!TypeSystemUtils.isError(supertype) && type instanceof SimpleTypeMarker && context.isNullable((SimpleTypeMarker) type)) {
               return context.makeNullable(supertype);
            }
            return supertype;
         }
      }
      return null;
   }

   /**
    * An int[] is widened element by element, so {1, -2} becomes {1L, -2L}. A long[] is returned as
    * the same instance, and any other value, null included, gives null.
    */
   public static long[] toLongArray(Serializable values) {
      if (values instanceof int[]) {
         int[] ints = (int[]) values;
         long[] longs = new long[ints.length];
         for (int i = 0; i < ints.length; i++) {
            longs[i] = ints[i];
         }
         return longs;
      }
      if (values instanceof long[]) {
         return (long[]) values;
      }
      return null;
   }

   /**
    * Builds a token from the platform-service Bundle. A missing expiry or data-access expiry falls
    * back to Date(0), and the last-refresh time is the current time. It returns null unless both
    * the access token and the user id are non-empty. Permissions stay null when the Bundle has no
    * list.
    */
   public static AccessToken createAccessToken(String applicationId, Bundle bundle) {
      Date expires = Utility.getDate(bundle, "com.facebook.platform.extra.EXPIRES_SECONDS_SINCE_EPOCH", new Date(0L));
      ArrayList<String> permissions = bundle.getStringArrayList("com.facebook.platform.extra.PERMISSIONS");
      String token = bundle.getString("com.facebook.platform.extra.ACCESS_TOKEN");
      Date dataExpire = Utility.getDate(bundle, "com.facebook.platform.extra.EXTRA_DATA_ACCESS_EXPIRATION_TIME", new Date(0L));
      if (token != null && token.length() != 0) {
         String userId = bundle.getString("com.facebook.platform.extra.USER_ID");
         if (userId != null && userId.length() != 0) {
            String graphDomain = bundle.getString("graph_domain");
            Date lastRefresh = new Date();
            AccessTokenSource source = AccessTokenSource.FACEBOOK_APPLICATION_SERVICE;
            return new AccessToken(token, applicationId, userId, permissions, null, null, source, expires, lastRefresh, dataExpire, graphDomain);
         }
      }
      return null;
   }

   /**
    * A missing expires_in falls back to the current time and a missing data-access expiry to
    * Date(0). A null token gives null, and an empty token passes the first check but fails
    * isNullOrEmpty further down, so it also gives null.
    */
   public static AccessToken createAccessTokenFromWebBundle(Collection requestedPermissions, Bundle bundle, AccessTokenSource source, String applicationId) {
      Date expires = Utility.getDate(bundle, "expires_in", new Date());
      String token = bundle.getString("access_token");
      if (token != null) {
         Date dataExpires = Utility.getDate(bundle, "data_access_expiration_time", new Date(0L));
         String grantedPermissions = bundle.getString("granted_scopes");
         // Non-empty granted_scopes replaces the requested permissions: "email,public_profile"
         // becomes a two-element list.
         if (grantedPermissions != null && grantedPermissions.length() > 0) {
            String[] scopes = StringSplitting.split(grantedPermissions, new String[]{","}, 0, 6).toArray(new String[0]);
            requestedPermissions = CollectionsKt.arrayListOf(Arrays.copyOf(scopes, scopes.length));
         }
         Collection permissions = requestedPermissions;
         String deniedPermissions = bundle.getString("denied_scopes");
         ArrayList declinedPermissions;
         // Denied and expired scopes are split on commas the same way, and stay null when absent
         // or empty.
         if (deniedPermissions != null && deniedPermissions.length() > 0) {
            String[] scopes = StringSplitting.split(deniedPermissions, new String[]{","}, 0, 6).toArray(new String[0]);
            declinedPermissions = CollectionsKt.arrayListOf(Arrays.copyOf(scopes, scopes.length));
         } else {
            declinedPermissions = null;
         }
         String expiredScopes = bundle.getString("expired_scopes");
         ArrayList expiredPermissions;
         if (expiredScopes != null && expiredScopes.length() > 0) {
            String[] scopes = StringSplitting.split(expiredScopes, new String[]{","}, 0, 6).toArray(new String[0]);
            expiredPermissions = CollectionsKt.arrayListOf(Arrays.copyOf(scopes, scopes.length));
         } else {
            expiredPermissions = null;
         }
         if (!Utility.isNullOrEmpty(token)) {
            String graphDomain = bundle.getString("graph_domain");
            // The user id comes from the signed_request payload and may be null when that field is
            // missing or cannot be parsed.
            String userId = getUserIdFromSignedRequest(bundle.getString("signed_request"));
            return new AccessToken(token, applicationId, userId, permissions, declinedPermissions, expiredPermissions, source, expires, new Date(), dataExpires, graphDomain);
         }
      }
      return null;
   }

   /**
    * Returns null unless both id_token and nonce are non-empty. Any exception from the AuthToken
    * constructor is rethrown as AuthTokenException with the same message and cause.
    */
   public static AuthToken createAuthToken(String nonce, Bundle bundle) {
      String idToken = bundle.getString("id_token");
      if (idToken != null && idToken.length() != 0 && nonce != null && nonce.length() != 0) {
         try {
            return new AuthToken(idToken, nonce);
         } catch (Exception ex) {
            throw new AuthTokenException(ex.getMessage(), ex);
         }
      }
      return null;
   }

   // Deletes every file below the given one; directories themselves are kept
   public static boolean deleteFilesRecursively(File file) {
      if (file.isDirectory()) {
         // listFiles returns null when the directory cannot be listed, which is reported as
         // failure.
         File[] files = file.listFiles();
         if (files == null) {
            return false;
         }
         boolean allDeleted = true;
         for (File child : files) {
            // The recursive call comes before && so every child is still visited after an earlier
            // failure; any false result makes the whole call return false.
            if (deleteFilesRecursively(child) && allDeleted) {
               allDeleted = true;
            } else {
               allDeleted = false;
            }
         }
         return allDeleted;
      }
      // The result of delete is not checked, so a non-directory always yields true.
      file.delete();
      return true;
   }

   /**
    * Splits the value on "." and needs exactly two parts. The second part is Base64-decoded, read
    * as UTF-8 JSON, and its user_id returned. Any other part count, invalid JSON or a missing
    * user_id logs the failure and returns null.
    */
   public static String getUserIdFromSignedRequest(String signedRequest) {
      if (signedRequest != null && signedRequest.length() != 0) {
         try {
            String[] parts = StringSplitting.split(signedRequest, new String[]{"."}, 0, 6).toArray(new String[0]);
            if (parts.length == 2) {
               byte[] payload = Base64.decode(parts[1], Base64.DEFAULT);
               String json = new String(Objects.requireNonNull(payload), StandardCharsets.UTF_8);
               return new JSONObject(json).getString("user_id");
            }
         } catch (JSONException e) {
            // handled by the failure log below
         }
         SdkLogger.logDebug("Failed to retrieve user_id from signed_request");
         return null;
      }
      SdkLogger.logDebug("Authorization response does not contain the signed_request");
      return null;
   }

   /**
    * Reads a boolean from the application's manifest meta-data. It is false when the key is
    * missing, the app has no meta-data, or the package lookup fails.
    */
   public static boolean isContentSizingEnabled(Context context) {
      Context applicationContext = context.getApplicationContext();
      BaseBundle metaData;
      try {
         metaData = applicationContext.getPackageManager()
               .getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
      } catch (PackageManager.NameNotFoundException e) {
         Log.e("ContentSizingFlag", "Could not get metadata", e);
         metaData = null;
      }
      return metaData != null ? metaData.getBoolean("io.flutter.embedding.android.EnableContentSizing", false) : false;
   }

   public static final KotlinType substituteType(KotlinType type, List newArguments, Annotations newAnnotations) {
      // An empty newArguments list means keep the current arguments. The same type instance is
      // returned when neither arguments nor annotations change, and both are compared by
      // reference, not by equals.
      if ((newArguments.isEmpty() || newArguments == type.getArguments()) && newAnnotations == type.getAnnotations()) {
         return type;
      } else {
         TypeDescriptor unwrapped = type.unwrap();
         if (unwrapped instanceof FlexibleType) {
            FlexibleType flexibleType = (FlexibleType) unwrapped;
            // A flexible type is rebuilt with both its lower and upper bounds substituted the same
            // way.
            return KotlinTypeFactory.flexibleType(substituteSimpleType(flexibleType.lowerBound, newArguments, newAnnotations),
                  substituteSimpleType(flexibleType.upperBound, newArguments, newAnnotations));
         }
         if (unwrapped instanceof SimpleType) {
            return substituteSimpleType((SimpleType) unwrapped, newArguments, newAnnotations);
         }
         Assertions.unreachable();
         return null;
      }
   }

   /**
    * An empty argument list keeps the existing arguments, so only the annotations are swapped in
    * that case. Otherwise a new simple type is built with the same constructor and nullability.
    */
   public static final SimpleType substituteSimpleType(SimpleType type, List newArguments, Annotations newAnnotations) {
      if (newArguments.isEmpty() && newAnnotations == type.getAnnotations()) {
         return type;
      }
      if (newArguments.isEmpty()) {
         return type.replaceAnnotations(newAnnotations);
      }
      return KotlinTypeFactory.simpleType(newAnnotations, type.getConstructor(), newArguments, type.isMarkedNullable());
   }

   /**
    * Bit 1 of defaultsMask keeps the type's own arguments and bit 2 its own annotations. For
    * example, mask 2 applies newArguments but keeps the annotations.
    */
   public static SimpleType substituteSimpleTypeWithDefaults(SimpleType type, List newArguments, Annotations newAnnotations, int defaultsMask) {
      return substituteSimpleType(type, (defaultsMask & 1) != 0 ? type.getArguments() : newArguments,
            (defaultsMask & 2) != 0 ? type.getAnnotations() : newAnnotations);
   }

   /**
    * Registers three asset-manager channels on the same codec, whose handlers get indexes 0, 1 and
    * 2 to select the instance, list and getAssetFilePathByName operations. A null api clears all
    * three handlers. The codec comes from the api's provider when there is one, else a
    * StandardCodec.
    */
   public static void setUpAssetManagerChannels(ChannelMessenger messenger, AssetManagerHostApi api) {
      MessageCodecProvider provider;
      ChannelCodec codec;
      if (api != null && (provider = api.provider) != null) {
         codec = provider.getCodec();
      } else {
         codec = new StandardCodec(0);
      }
      PigeonChannel instanceChannel = new PigeonChannel(8, messenger, "dev.flutter.pigeon.webview_flutter_android.FlutterAssetManager.instance", codec);
      if (api != null) {
         instanceChannel.setMessageHandler(new AssetManagerHandler(api, 0));
      } else {
         instanceChannel.setMessageHandler(null);
      }
      PigeonChannel listChannel = new PigeonChannel(8, messenger, "dev.flutter.pigeon.webview_flutter_android.FlutterAssetManager.list", codec);
      if (api != null) {
         listChannel.setMessageHandler(new AssetManagerHandler(api, 1));
      } else {
         listChannel.setMessageHandler(null);
      }
      PigeonChannel pathChannel = new PigeonChannel(8, messenger,
            "dev.flutter.pigeon.webview_flutter_android.FlutterAssetManager.getAssetFilePathByName", codec);
      if (api != null) {
         pathChannel.setMessageHandler(new AssetManagerHandler(api, 2));
         return;
      }
      pathChannel.setMessageHandler(null);
   }

   /**
    * A null prefix or data shorter than the prefix gives false, and an empty prefix gives true.
    * Null data throws NullPointerException.
    */
   public static boolean bytesStartWith(byte[] data, byte[] prefix) {
      if (prefix != null && data.length >= prefix.length) {
         for (int i = 0; i < prefix.length; i++) {
            if (data[i] != prefix[i]) {
               return false;
            }
         }
         return true;
      }
      return false;
   }

   public static final String toHexString(int value) {
      // Zero is handled up front because all eight nibbles would be skipped as leading zeros and
      // leave an empty string.
      if (value == 0) {
         return "0";
      }
      char[] digits = HexCodec.DIGITS;
      // Each digit is one 4-bit nibble, most significant first. Masking with 0xf after the shift
      // makes negative values come out as their full eight unsigned hex digits.
      char digit1 = digits[value >> 28 & 0xf];
      char digit2 = digits[value >> 24 & 0xf];
      char digit3 = digits[value >> 20 & 0xf];
      char digit4 = digits[value >> 16 & 0xf];
      char digit5 = digits[value >> 12 & 0xf];
      char digit6 = digits[value >> 8 & 0xf];
      char digit7 = digits[value >> 4 & 0xf];
      char digit8 = digits[value & 0xf];
      char[] chars = new char[8];
      int start = 0;
      chars[0] = digit1;
      chars[1] = digit2;
      chars[2] = digit3;
      chars[3] = digit4;
      chars[4] = digit5;
      chars[5] = digit6;
      chars[6] = digit7;
      chars[7] = digit8;
      // skip leading zeros
      for (; start < 8 && chars[start] == '0'; start++) {
      }
      if (start >= 0) {
         if (start <= 8) {
            // Drops the leading zero digits: 0x1A0 has nibbles 0,0,0,0,0,1,A,0, so start ends at 5
            // and three digits remain.
            return new String(chars, start, 8 - start);
         }
         ErrorReporter.reportRangeError(MessageFormats.withNumber(start, "startIndex: ", " > endIndex: 8"));
         return null;
      }
      IndexErrorReporter.reportIndexError(MessageFormats.withNumber(start, "startIndex: ", ", endIndex: 8, size: 8"));
      return null;
   }

   /**
    * Synchronized on the class, so callers share one cached instance. The cache is cleared
    * whenever the application context is non-null.
    */
   public static synchronized AudioManager getAudioManager(Context context) {
      Context applicationContext = context.getApplicationContext();
      if (applicationContext != null) {
         MiscUtils.audioManager = null;
      }
      AudioManager cached = MiscUtils.audioManager;
      if (cached != null) {
         return cached;
      }
      Looper looper = Looper.myLooper();
      // Threads with their own non-main Looper hand the load to the background executor and block
      // until it signals, then read the cached field. A thread without a Looper, or the main
      // thread, fetches the service directly. Either path throws NullPointerException if no
      // AudioManager was obtained.
      if (looper != null && looper != Looper.getMainLooper()) {
         // off the main thread: load on the background executor and wait for it
         BlockingSignal signal = new BlockingSignal();
         BackgroundExecutors.get().execute(new ContextTask(applicationContext, 16, signal));
         signal.block();
         AudioManager loaded = MiscUtils.audioManager;
         if (loaded == null) {
            throw new NullPointerException();
         }
         return loaded;
      }
      AudioManager systemService = (AudioManager) applicationContext.getSystemService("audio");
      MiscUtils.audioManager = systemService;
      if (systemService == null) {
         throw new NullPointerException();
      }
      return systemService;
   }

   /**
    * Returns null after logging an error when no rewarded preloader is registered.
    */
   public static RewardedPreloader getRewardedPreloader() {
      RewardedPreloader preloader = (RewardedPreloader) PreloaderRegistry.getInstance().getPreloader(AdFormat.REWARDED);
      if (preloader == null) {
         AdLogger.logError("Failed to get a preloader. Call MobileAds.initialize() prior to calling preload APIs.", null);
      }
      return preloader;
   }

   /**
    * Reads the list stored at the field offset of the message. If it is not mutable, it is
    * replaced with a mutable copy and written back, so later calls see the same mutable list.
    * Capacity is 10 for an empty list and double the size otherwise, so 4 elements give 8.
    */
   public static final ProtoArrayList makeMutableList(long offset, Object message) {
      ProtoArrayList list = (ProtoArrayList) UnsafeAccess.getObject(offset, message);
      if (!((ModifiableList) list).mutable) {
         int size = list.size();
         list = list.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
         UnsafeAccess.putObject(message, offset, list);
      }
      return list;
   }

   /**
    * Checks whether the bytes at the buffer position form a valid frame header for this stream,
    * and records the frame's first sample number in frameInfo. Each field is read from the peeked
    * header, and the method returns false at the first mismatch. The checks cover the sync code,
    * channel layout, sample size, reserved bit, sample number, block size, sample rate, CRC-8 and
    * the first subframe type. Reading the variable-length fields moves the buffer position
    * forward.
    */
   public static boolean isValidFlacFrame(RingBuffer buffer, FlacStreamInfo streamInfo, int expectedSyncCode, FlacFrameInfo frameInfo) {
      int startPosition = buffer.position;
      long header = buffer.peekLong();
      long syncCode = header >>> 16;
      if (syncCode == expectedSyncCode) {
         // The lowest bit of the sync value selects variable block size, where the coded number is
         // already a sample number.
         boolean variableBlockSize = (syncCode & 1L) == 1L;
         int blockSizeCode = (int) (header >> 12 & 0xfL);
         int sampleRateCode = (int) (header >> 8 & 0xfL);
         int channelAssignment = (int) (header >> 4 & 0xfL);
         // Codes 0 to 7 must equal channelCount - 1, and codes 8 to 10 are only allowed for two
         // channels; anything above 10 fails. A stereo stream accepts 1, 8, 9 or 10.
         if (channelAssignment <= 7 ? channelAssignment == streamInfo.channelCount - 1
               : channelAssignment <= 10 && streamInfo.channelCount == 2) {
            int sampleSizeBits = (int) (header >> 1 & 7L);
            boolean reservedBitSet = (header & 1L) == 1L;
            // Sample size code 0 means the size is taken from the stream info. The reserved bit
            // must be clear.
            if ((sampleSizeBits == 0 || sampleSizeBits == streamInfo.sampleSize) && !reservedBitSet) {
               long firstSampleNumber;
               try {
                  // A malformed UTF-8-style coded number fails validation instead of throwing.
                  firstSampleNumber = buffer.readUtf8Long();
               } catch (NumberFormatException exception) {
                  return false;
               }
               if (!variableBlockSize) {
                  // With fixed block size the coded value is a frame index, so frame 3 with
                  // maxBlockSize 4096 starts at sample 12288.
                  firstSampleNumber *= (long) streamInfo.maxBlockSize;
               }
               long totalSamples = streamInfo.totalSamples;
               // A totalSamples of 0 means the length is unknown, so the bound is skipped.
               if (totalSamples == 0L || firstSampleNumber <= totalSamples) {
                  frameInfo.index = firstSampleNumber;
                  // Must run before the sample-rate bytes are read, because codes 6 and 7 read
                  // their size from the buffer first.
                  int blockSize = readBlockSize(blockSizeCode, buffer);
                  // The final frame may be shorter than minBlockSize, so only it is exempt from
                  // the lower bound.
                  boolean isLastFrame = !(streamInfo.totalSamples != 0L && firstSampleNumber + blockSize < streamInfo.totalSamples);
                  if (blockSize != -1 && (isLastFrame || blockSize >= streamInfo.minBlockSize) && blockSize <= streamInfo.maxBlockSize) {
                     int sampleRate = streamInfo.sampleRate;
                     // Code 0 takes the rate from the stream info, and 1 to 11 must match the
                     // stream's own code. Code 12 reads a kHz byte, 13 a Hz short and 14 a short
                     // in tens of Hz, so 4410 under code 14 means 44100. Code 15 fails.
                     if (sampleRateCode != 0) {
                        if (sampleRateCode <= 11) {
                           if (sampleRateCode != streamInfo.sampleRateCode) {
                              return false;
                           }
                        } else if (sampleRateCode == 12) {
                           if (buffer.readUnsignedByte() * 1000 != sampleRate) {
                              return false;
                           }
                        } else {
                           if (sampleRateCode > 14) {
                              return false;
                           }
                           int rateValue = buffer.readUnsignedShort();
                           if ((sampleRateCode == 14 ? rateValue * 10 : rateValue) != sampleRate) {
                              return false;
                           }
                        }
                     }
                     // The CRC-8 covers every byte from the frame start up to, but not including,
                     // the stored CRC byte.
                     int readCrc = buffer.readUnsignedByte();
                     int end = buffer.position - 1;
                     byte[] data = buffer.data;
                     int calculatedCrc = 0;
                     for (int i = startPosition; i < end; i++) {
                        calculatedCrc = Crc8.TABLE[calculatedCrc ^ data[i] & 0xff];
                     }
                     if (readCrc == calculatedCrc) {
                        // If more bytes are buffered, the first subframe header must have its top
                        // bit clear and must not use a reserved type (2 to 7 or 13 to 31).
                        if (buffer.bytesLeft() != 0) {
                           int subframeHeader = buffer.readByte();
                           if ((subframeHeader & 0x80) != 0) {
                              return false;
                           }
                           int subframeType = (subframeHeader & 0x7e) >> 1;
                           if (subframeType >= 2 && subframeType <= 7 || subframeType >= 13 && subframeType <= 31) {
                              SharedHelpers.warn("FlacFrameReader", "Ignoring frame where first subframe has a reserved type: " + subframeType);
                              return false;
                           }
                        }
                        return true;
                     }
                  }
               }
            }
         }
      }
      return false;
   }

   /**
    * Integer division rounded toward positive infinity. The mode is fixed to CEILING, so only that
    * switch branch is taken.
    */
   public static int divideCeiling(int dividend, int divisor) {
      RoundingMode mode = RoundingMode.CEILING;
      if (divisor == 0) {
         throw new ArithmeticException("/ by zero");
      }
      int quotient = dividend / divisor;
      int remainder = dividend - divisor * quotient;
      if (remainder != 0) {
         // (dividend ^ divisor) >> 31 is -1 when the signs differ and 0 otherwise, and | 1 turns
         // that into -1 or 1.
         int signum = (dividend ^ divisor) >> 31 | 1;
         switch (mode) {
            case UNNECESSARY:
               MathChecks.checkRoundingUnnecessary(false);
               return quotient;
            case DOWN:
               return quotient;
            case FLOOR:
               if (signum < 0) {
                  break;
               }
               return quotient;
            case UP:
               break;
            case CEILING:
               // 7 / 2 gives quotient 3, remainder 1 and signum 1, so the result is bumped to 4.
               // -7 / 2 gives quotient -3 and signum -1, so -3 stays.
               if (signum > 0) {
                  break;
               }
               return quotient;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN: {
               int absRemainder = Math.abs(remainder);
               int comparison = absRemainder - (Math.abs(divisor) - absRemainder);
               if (comparison == 0) {
                  return quotient;
               }
               if (comparison > 0) {
                  break;
               }
               return quotient;
            }
            default:
               throw new AssertionError();
         }
         quotient += signum;
      }
      return quotient;
   }

   /**
    * Does nothing while Flags.flag is false. Otherwise it registers a CallbackTask for the
    * callback as a listener on the wrapped dispatcher, run on the main ad executor.
    */
   public static void sendSimpleRequest(Dispatcher dispatcher, AdCallback callback) {
      if (!(Boolean) Flags.flag.get()) {
         return;
      }
      Dispatcher wrapped = FutureWrappers.wrap(dispatcher);
      CallbackTask task = new CallbackTask(2, callback);
      AdExecutor executor = AdExecutors.MAIN;
      wrapped.addListener(new ListenerRunnable(wrapped, 0, task), executor);
   }

   /**
    * Maps the 4-bit block-size code to samples per block. Code 1 is 192; codes 2 to 5 give 576,
    * 1152, 2304 and 4608. Codes 6 and 7 read an 8- or 16-bit value plus one from the buffer,
    * advancing it. Codes 8 to 15 give 256 up to 32768. Code 0, and any other value, returns -1.
    */
   public static int readBlockSize(int blockSizeCode, RingBuffer buffer) {
      switch (blockSizeCode) {
         case 1:
            return 192;
         case 2:
         case 3:
         case 4:
         case 5:
            return 576 << blockSizeCode - 2;
         case 6:
            return buffer.readUnsignedByte() + 1;
         case 7:
            return buffer.readUnsignedShort() + 1;
         case 8:
         case 9:
         case 10:
         case 11:
         case 12:
         case 13:
         case 14:
         case 15:
            return 256 << blockSizeCode - 8;
         default:
            return -1;
      }
   }

   public static void clearInitCounters(Context context) {
      SharedPreferences sharedPreferences = context.getSharedPreferences("admob", Context.MODE_PRIVATE);
      if (sharedPreferences == null) {
         return;
      }
      // commit writes both zeroed counters synchronously, before this method returns.
      sharedPreferences.edit().putInt("init_without_write", 0).putInt("crash_without_write", 0).commit();
   }

   public static int getIntPref(Context context, String key) {
      SharedPreferences sharedPreferences = context.getSharedPreferences("admob", Context.MODE_PRIVATE);
      if (sharedPreferences == null) {
         return 0;
      }
      try {
         // A missing key, or one stored with a non-int type (which throws ClassCastException),
         // reads as 0.
         return sharedPreferences.getInt(key, 0);
      } catch (ClassCastException e) {
         return 0;
      }
   }

   public static int mapConsentStatus(ConsentStatus status) {
      // Status codes 1 and 2 map to 7; every other code maps to 23.
      int index = ConsentHelper.getStatusCode(status) - 1;
      if (index != 0 && index != 1) {
         return 23;
      }
      return 7;
   }
}
