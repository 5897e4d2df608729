/*
 * Android helpers that build a share chooser limited to listed packages whose installed signer
 * matches a stored certificate, read this app's package info, and turn an ID-token credential
 * Bundle into IdTokenCredentialInfo. They also wrap typed Bundle, Intent and AccessibilityNodeInfo
 * calls. createKakaoShareChooser clones the caller's intent for each package, resolves it, reads
 * signers in the form the running API level offers, and keeps only targets whose signer matches.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public abstract class KakaoIntentHelper {
	/**
	 * Candidate target packages, tried in this order; the first one that passes the check becomes
	 * the chooser's main intent.
	 */
	public static final String[] kakaoPackageNames = {
			"com.kakao.talk",
			"com.kakao.talk.sandbox",
			"com.kakao.talk.alpha",
	};

	/**
	 * Whole certificates in Signature.toCharsString hex form; a target is kept only when one of
	 * its signers equals an entry exactly.
	 */
	public static final String[] trustedSignatures = {
			"308201db30820144a00302010202044c707197300d06092a864886f70d01010505003031310b3009060355040613026b6f310e300c060355040a13056b616b616f31123010060355040b13096b616b616f7465616d3020170d3130303832323030333834375a180f32313130303732393030333834375a3031310b3009060355040613026b6f310e300c060355040a13056b616b616f31123010060355040b13096b616b616f7465616d30819f300d06092a864886f70d010101050003818d0030818902818100aef387bc86e022a87e66b8c42153284f18e0c468cf9c87a241b989729dfdad3dd9e1847546d01a2819ba77f3974a47b473c926acae173fd90c7e635000721feeef6705da7ae949a35b82900a0f67d9464d73ed8a98c37f4ac70729494a17469bc40d4ee06d043b09147ebadc55fa1020968d7036c5fb9b8c148cba1d8e9d9fc10203010001300d06092a864886f70d0101050500038181005569be704c68cff6221c1e04dd8a131110f9f5cd2138042286337fd6014a1b1d2d3eeb266ae1630afe56bf63c07dd0b5c8fad46dcb9f802f9a7802fb89eb3b4777b9665bb1ed9feaf1dc7cac4f91abedfc81187ff6d2f471dbd12335d2c0ef0e2ee719df6e763f814b9ac91f8be37fd11d40686700d66be6de22a1836f060f01",
			"308201e53082014ea00302010202044f4ae542300d06092a864886f70d01010505003037310b30090603550406130255533110300e060355040a1307416e64726f6964311630140603550403130d416e64726f6964204465627567301e170d3132303232373032303635385a170d3432303231393032303635385a3037310b30090603550406130255533110300e060355040a1307416e64726f6964311630140603550403130d416e64726f696420446562756730819f300d06092a864886f70d010101050003818d0030818902818100c0b41c25ef21a39a13ce89c82dc3a14bf9ef0c3094aa2ac1bf755c9699535e79119e8b980c0ecdcc51f259eb0d8b2077d41de8fcfdeaac3f386c05e2a684ecb5504b660ad7d5a01cce35899f96bcbd099c9dcb274c6eb41fef861616a12fb45bc57a19683a8a97ab1a33d9c70128878b67dd1b3a388ad5121d1d66ff04c065ff0203010001300d06092a864886f70d0101050500038181000418a7dacb6d13eb61c8270fe1fdd006eb66d0ff9f58f475defd8dc1fb11c41e34ce924531d1fd8ad26d9479d64f54851bf57b8dfe3a5d6f0a01dcad5b8c36ac4ac48caeff37888c36483c26b09aaa9689dbb896938d5afe40135bf7d9f12643046301867165d28be0baa3513a5084e182f7f9c044d5baa58bdce55fa1845241"
	};

	public static Intent createKakaoShareChooser(Context context, Intent intent) {
		PackageManager pm = context.getPackageManager();

		List<Intent> intents = new ArrayList<>();
		for (String packageName : kakaoPackageNames) {
			// Each package gets its own copy, so setPackage changes neither the caller's intent
			// nor earlier copies.
			Intent intent2 = (Intent) intent.clone();
			intent2.setPackage(packageName);
			// MATCH_DEFAULT_ONLY keeps only activities that accept a default implicit launch; API
			// 33 and later take the ResolveInfoFlags form.
			ResolveInfo componentInfo = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
					? pm.resolveActivity(intent2, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY))
					: pm.resolveActivity(intent2, PackageManager.MATCH_DEFAULT_ONLY);
			if (componentInfo == null) {
				continue;
			}
			// The package to check comes from the resolved activity's application.
			String trustedPackageName = componentInfo.activityInfo.applicationInfo.packageName;
			PackageInfo packageInfo;
			try {
				// API 28 and later report signers through GET_SIGNING_CERTIFICATES; older releases
				// fill only the signatures field, which GET_SIGNATURES requests.
				packageInfo = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
						? pm.getPackageInfo(trustedPackageName, PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES))
						: pm.getPackageInfo(trustedPackageName, Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? PackageManager.GET_SIGNING_CERTIFICATES : PackageManager.GET_SIGNATURES);
			} catch (Throwable e) {
				// A failed lookup, such as a package removed after it was resolved, drops only
				// that target instead of failing the whole call.
				packageInfo = null;
			}
			if (packageInfo != null) {
				// A null signingInfo leaves the target unmatched, so it is skipped.
				Signature[] signatures = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
						? (packageInfo.signingInfo != null ? packageInfo.signingInfo.getApkContentsSigners() : null)
						: packageInfo.signatures;
				if (signatures != null) {
					for (Signature signature : signatures) {
						if (ArraysKt.contains(trustedSignatures, signature.toCharsString())) {
							intents.add(intent2);
							// One matching signer is enough, and breaking out keeps the same
							// intent from being added twice.
							break;
						}
					}
				}
			}
		}

		// With two or more matches, the first becomes the chooser's intent and the rest go into
		// EXTRA_INITIAL_INTENTS; for example, three matches give one main intent plus two extras.
		// The chooser title is empty.
		if (intents.size() > 1) {
			Intent firstIntent = intents.remove(0);
			Intent chooser = Intent.createChooser(firstIntent, "");
			if (!intents.isEmpty()) {
				chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Intent[0]));
			}
			return chooser;
		}
		// With zero or one match, returns that single intent directly, or null when no target
		// matched.
		return (Intent) CollectionsKt.getOrNull(intents, 0);
	}

	/**
	 * Looks up this app's own package; PackageManager throws NameNotFoundException when the lookup
	 * fails.
	 */
	public static PackageInfo getOwnPackageInfo(PackageManager pm, Context context) throws PackageManager.NameNotFoundException {
		// Flags of 0 request only the basic package info, with no signatures or components.
		// PackageInfoFlags came with API 33; older releases take the int flags.
		PackageInfo info = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
				? pm.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L))
				: pm.getPackageInfo(context.getPackageName(), 0);

		return info;
	}

	/**
	 * id and idToken are required: requireNonNull throws when either is missing, and the catch
	 * wraps that and any other failure in IdTokenParseException with code 0. The remaining fields
	 * may be null.
	 */
	public static IdTokenCredentialInfo parseGoogleIdCredential(Bundle bundle) throws IdTokenParseException {
		try {
			String id = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID");
			String idToken = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN");
			String displayName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME");
			String familyName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME");
			String givenName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME");
			// The typed getParcelable overload exists only from API 33; older releases use the
			// untyped call with a cast.
			Uri profilePictureUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
					? bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class)
					: (Uri) bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI");
			String phoneNumber = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER");
			return new IdTokenCredentialInfo(
					Objects.requireNonNull(id),
					Objects.requireNonNull(idToken),
					displayName,
					familyName,
					givenName,
					profilePictureUri,
					phoneNumber
			);
		} catch (Exception e) {
			throw new IdTokenParseException(0, e);
		}
	}

	/**
	 * Typed Bundle lookup that returns null when the key is absent, maps to null, or holds a value
	 * that is not a clazz.
	 */
	public static Object getParcelableCompat(Bundle bundle, String key, Class clazz) {
		return bundle.getParcelable(key, clazz);
	}

	/**
	 * The same typed lookup, applied to an Intent extra.
	 */
	public static Object getParcelableExtraCompat(Intent intent, String key, Class clazz) {
		return intent.getParcelableExtra(key, clazz);
	}

	public static String getNodeUniqueId(AccessibilityNodeInfo nodeInfo) {
		return nodeInfo.getUniqueId();
	}

	public static boolean isNodeTextSelectable(AccessibilityNodeInfo nodeInfo) {
		return nodeInfo.isTextSelectable();
	}
}
