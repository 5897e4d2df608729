/*
 * Holds one delegate object and an int kind behind many callback interfaces, and each method casts
 * the delegate to the one type it needs, so only the methods that match the delegate given at
 * construction can be called; any other call fails with ClassCastException. The kind picks
 * branches in onEvent and onFailure, and picks the default delegate built by the int-only
 * constructor. The largest parts are a subtyping and type-equality procedure, whose methods
 * recurse into one another and report null arguments through throwNullArgumentError, and an ID3
 * tag scanner over a peekable input that uses a RingBuffer delegate as scratch space. Smaller
 * adapters cover JSON response bodies, futures, locks, digests, ad settings and class loading.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;
import android.util.Log;
import android.widget.ImageView;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.EOFException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.text.StringsKt;

public class ProcessorHolder  implements Listener, Callback,
		Observer, Subscriber,
		InstallReferrerStateListener, ResponseAndMigrationHandler,
Dispatcher, Lifecycle, Sink, Source,
Registry, DelegateAccessors {
    /**
     * The single wrapped object; its runtime type decides which methods work, for example a
     * ReentrantLock for lock/unlock or a TypeCheckerContext for the type checks.
     */
    public final Object delegate;
	/**
	 * Branch selector read by onEvent and onFailure; the constructors fix it for the life of the
	 * object.
	 */
	public final int kind;
	/**
	 * Lazily created shared instance, guarded by the class lock in getInstance.
	 */
	public static ProcessorHolder instance;

	/**
	 * The class lock makes creation happen at most once across threads; later calls ignore the
	 * context and return the first instance.
	 */
	public static final ProcessorHolder getInstance(Context context) {
		synchronized (ProcessorHolder.class) {
			if(ProcessorHolder.instance == null)
				ProcessorHolder.instance = new ProcessorHolder(context);
			return ProcessorHolder.instance;
		}
	}

	@Override
	public void applyTo(Object target) {
		((Receiver) target).accept((Payload) this.delegate);
	}

	@Override
	public void completeExceptionally(SessionKey key, Throwable throwable) {
		((ResultFuture) this.delegate).completeExceptionally(throwable);
	}

	/**
	 * A response counts as a result only when the raw response reports success; any other status
	 * completes the future exceptionally, with the whole response kept inside the ResultException.
	 */
	@Override
	public void completeWithResult(SessionKey key, HttpResponse result) {
		boolean successful = result.raw.isSuccessful();
		CompletableFuture future = (ResultFuture) this.delegate;
		if (successful) {
			future.complete(result.body);
			return;
		}
		future.completeExceptionally(new ResultException(result));
	}

	@Override
	public void onRetryFailed() {
		Log.w("InstallReferrer", "Retry failed, service disconnected again.");
	}

	/**
	 * The delegate must be a ReentrantLock; each unlock must pair with an earlier lock on the same
	 * thread, or ReentrantLock throws IllegalMonitorStateException.
	 */
	@Override
	public void unlock() {
		((ReentrantLock) this.delegate).unlock();
	}

	/**
	 * Only kind 23 reacts, marking its status sink unsuccessful; every other kind ignores
	 * failures.
	 */
	@Override
	public void onFailure(Throwable throwable) {
		switch (this.kind) {
			case 23:
				((TaskOwner) this.delegate).statusSink.setSuccess(false);
				return;
			default:
				return;
		}
	}

	@Override
	public void lock() {
		((ReentrantLock) this.delegate).lock();
	}

	/**
	 * Applies the delegate's migration plan to the given SQLiteDatabase and always returns null.
	 */
	@Override
	public Object runMigration(Object database) {
		MigrationPlan plan = (MigrationPlan) this.delegate;
		Migrations.apply((SQLiteDatabase) database, plan);
		return null;
	}

	public static void throwNullArgumentError(int kind) {
		String message = (kind == 7 || kind == 10)?
				"@NotNull method %s.%s must not return null":
				"Argument for @NotNull parameter '%s' of %s.%s must not be null";
		// Return-value messages have two placeholders (class and method), while parameter messages
		// have three (parameter, class and method).
		Object[] args = new Object[kind == 7 || kind == 10?2:3];
		switch(kind) {
			case 1:

			case 3:

			case 16:

			case 18:{
				args[0] = "supertype";
				break;
			}case 4:{
				args[0] = "typeCheckingProcedureCallbacks";
				break;
			}case 5:

			case 8:

			case 21:{
				args[0] = "parameter";
				break;
			}case 6:

			case 9:{
				args[0] = "argument";
				break;
			}case 7:

			case 10:{
				args[0] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure";
				break;
			}case 11:{
				args[0] = "type1";
				break;
			}case 12:{
				args[0] = "type2";
				break;
			}case 13:{
				args[0] = "typeParameter";
				break;
			}case 14:{
				args[0] = "typeArgument";
				break;
			}case 19:{
				args[0] = "subtypeArgumentProjection";
				break;
			}case 20:{
				args[0] = "supertypeArgumentProjection";
				break;
			}default:{
				args[0] = "subtype";
			}
		}
		// For kinds 7 and 10 the second slot holds the method name, because the first slot already
		// holds the class path.
		if(kind != 7) {
			if(kind != 10) {
				args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure";
			}else {
				args[1] = "getInType";
			}
		}else {
			args[1] = "getOutType";
		}
		switch(kind) {
			default:{
				args[2] = "findCorrespondingSupertype";
				break;
			}case 15:

			case 16:{
				args[2] = "isSubtypeOf";
				break;
			}case 17:

			case 18:{
				args[2] = "checkSubtypeForTheSameConstructor";
				break;
			}case 11:

			case 12:{
				args[2] = "equalTypes";
				break;
			}case 19:

			case 20:

			case 21:{
				args[2] = "capture";
				break;
			}case 5:

			case 6:{
				args[2] = "getOutType";
				break;
			}case 7:

			case 10:{
				// No third argument is written here, since the array for kinds 7 and 10 has only
				// two slots.
				break;
			}case 8:

			case 9:{
				args[2] = "getInType";
				break;
			}case 13:

			case 14:{
				args[2] = "getEffectiveProjectionKind";
			}
		}
		String exception = String.format(message, args);
		throw kind == 7 || kind == 10?new IllegalStateException(exception):new IllegalArgumentException(exception);
	}

	/**
	 * Returns the delegate map itself, so changes made through the result reach the delegate.
	 */
	@Override
	public Map getMap() {
		return (HashMap) this.delegate;
	}

	/**
	 * A SubNode's root is closed with false before the presenter's callback, if one is set, is
	 * told about the child.
	 */
	@Override
	public void notifyListener(ChildNode child, boolean key) {
		if (child instanceof SubNode) {
			((SubNode) child).parentNode.getRoot().close(false);
		}
		Listener callback = ((NodePresenter) this.delegate).callback;
		if (callback != null) {
			callback.notifyListener(child, key);
		}
	}

	@Override
	public void onConfigured(boolean isCold, Context context, ConfigHolder configHolder) {
	}

	/**
	 * Decodes a response body as one JSON value with the adapter held in the delegate, and closes
	 * the body afterwards whether or not reading succeeds.
	 */
	@Override
	public Object readJson(Object responseBody) {
		ResponseBody body = (ResponseBody) responseBody;
		BodyReader reader = body.reader;
		// The reader is built once and cached on the body, so later calls skip charset detection.
		if (reader == null) {
			ByteSource source = body.source();
			MediaType contentType = body.contentType();
			String charsetName = null;
			Charset charset = null;
			if (contentType != null) {
				// Once a content type is present, UTF-8 is the fallback unless a charset parameter
				// names another encoding.
				charset = StandardCharsets.UTF_8;
				String[] params = contentType.params;
				int last = params.length - 1;
				int index = 0;
				// This is the index of the last name slot in the name/value array; for example,
				// params ["charset","utf-8"] give last=1 and lastPairIndex=0, so index 0 matches
				// and charsetName becomes "utf-8".
				int lastPairIndex = Utils.progressionLastElement(0, last, 2);
				// params holds name/value pairs; look for the charset parameter
				if (lastPairIndex >= 0) {
					while (true) {
						int next = index + 2;
						if (StringsKt.equals(params[index], "charset", true)) {
							index++;
							charsetName = params[index];
							break;
						}
						if (index == lastPairIndex) {
							break;
						}
						index = next;
					}
				}
				// An unknown or malformed charset name makes Charset.forName throw an
				// IllegalArgumentException subtype, which is swallowed so that UTF-8 stays in use.
				if (charsetName != null) {
					try {
						charset = Charset.forName(charsetName);
					} catch (IllegalArgumentException ignored) {
					}
				}
			}
			Charset resolvedCharset = charset == null ? StandardCharsets.UTF_8 : charset;
			reader = new BodyReader(source, resolvedCharset);
			body.reader = reader;
		}
		JsonReader jsonReader = new JsonReader(reader);
		// The strictness level is set before the adapter reads, so it governs the whole parse.
		jsonReader.strictness = 2;
		Object result;
		try {
			result = ((JsonAdapter) this.delegate).read(jsonReader);
			// Any token other than 10 after the value means input is left over, and the call fails
			// instead of returning a partial result.
			if (jsonReader.peek() != 10) {
				throw new JsonFormatException("JSON document was not fully consumed.");
			}
		} finally {
			// Closing in finally releases the body even when the adapter or the consumption check
			// throws.
			body.close();
		}
		return result;
	}


	/**
	 * Returns the delegate itself as a Record.
	 */
	@Override
	public Record getRecord() {
		return (Record) this.delegate;
	}

	@Override
	public void setCount(int count) {
		Counter.update((Counter) this.delegate, count);
	}

	/**
	 * With the ByteBuffer constructor this is the capacity of the slice, which equals the bytes
	 * remaining in the source buffer at construction.
	 */
	@Override
	public long getCapacity() {
		return ((ByteBuffer) this.delegate).capacity();
	}

	public static KotlinType findCorrespondingSupertype(KotlinType subtype, KotlinType supertype, TypeChecker typeChecker) {
		if(subtype == null) {
			throwNullArgumentError(2);
		}
		if(supertype == null) {
			throwNullArgumentError(3);
		}
		ArrayDeque queue = new ArrayDeque();
		queue.add(new Track(subtype, null));
		TypeConstructor constructor = supertype.getConstructor();

		while(!queue.isEmpty()) {
			Track curItem = (Track)queue.poll();
			KotlinType curType = curItem.type;
			TypeConstructor curTypeCtr = curType.getConstructor();
			if(typeChecker.equalTypeConstructors(curTypeCtr, constructor)) {
				boolean isMarkedNullable = curType.isMarkedNullable();

				for(Track prev = curItem.previous; prev != null; prev = prev.previous){
					KotlinType prevType = prev.type;
					List prevTypeArguments = prevType.getArguments();
					boolean hasProjection = false;
					if(prevTypeArguments == null || !prevTypeArguments.isEmpty()) {
						Iterator iterator = prevTypeArguments.iterator();

						while(iterator.hasNext()) {
							TypeProjection projection = (TypeProjection)iterator.next();
							if(projection.getProjectionKind() != Variance.INVARIANT) {
								hasProjection = true;
								break;
							}
						}
					}

					if(hasProjection) {
						TypeSubstitutor substitutor1 = new TypeSubstitutor(SubstitutionCaster.withCapture(TypeUtils.substitutions.create(prevType.getConstructor(), prevType.getArguments())));
						curType = Utils.approximateCapturedTypes(substitutor1.substitute(curType)).upper;
					} else {
						TypeSubstitution substitution = TypeUtils.substitutions.create(prevType.getConstructor(), prevType.getArguments());
						curType = new TypeSubstitutor(substitution).substitute(curType);
					}
					isMarkedNullable = isMarkedNullable || prevType.isMarkedNullable();
				}

				TypeConstructor substitutedConstructor = curType.getConstructor();
				if(!typeChecker.equalTypeConstructors(substitutedConstructor, constructor)) {
					throw new AssertionError("Type constructors should be equals!\nsubstitutedSuperType: " + Utils.describe(substitutedConstructor) + ", \n\nsupertype: " + Utils.describe(constructor) + " \n" + typeChecker.equalTypeConstructors(substitutedConstructor, constructor));
				}

				return TypeFactory.makeNullableAsSpecified(curType, isMarkedNullable);
			}

			Iterator i =curTypeCtr.getSupertypes().iterator();

			while(i.hasNext()) {
				KotlinType element = (KotlinType)i.next();
				queue.add(new Track(Objects.requireNonNull(element), curItem));
			}
		}

		return null;
	}

	@Override
	public void onEvent(Object event) {
		Object delegate = this.delegate;
		switch (kind) {
			case 23:
				((TaskOwner) delegate).statusSink.setSuccess(true);
				return;
			default:
				((EventForwarder) delegate).target.deliver((Event) event);
				return;
		}
	}

	/**
	 * Feeds the same byte range of the delegate buffer to every digest; offset plus size must lie
	 * within the buffer's capacity, or limit or position throws IllegalArgumentException.
	 */
	@Override
	public void updateDigests(MessageDigest[] digests, long offset, int size) {
		ByteBuffer source = (ByteBuffer) this.delegate;
		ByteBuffer buffer;
		// The shared buffer's limit and position are changed in place, so concurrent callers must
		// not interleave between these steps and the slice. Setting the limit before the position
		// means a position beyond the new limit is clamped first; in the other order,
		// position(start) could exceed the old limit and throw. For example, offset 100 and size
		// 20 set limit 120 and position 100 and produce a 20-byte slice.
		synchronized (source) {
			int start = (int) offset;
			((Buffer) source).limit(start + size);
			((Buffer) source).position(start);
			buffer = source.slice();
		}
		// MessageDigest.update(ByteBuffer) moves the slice's position to its limit, so the
		// position is rewound to 0 before each digest or later digests would see no bytes.
		for (MessageDigest digest : digests) {
			((Buffer) buffer).position(0);
			digest.update(buffer);
		}
	}


	/**
	 * The delegate's application field must be an Application; a new factory is built on every
	 * call.
	 */
	@Override
	public Object createFactory() {
		Application application = (Application) ((AppHolder) this.delegate).application;
		return new ApplicationFactory(application);
	}

	private final void handleError(Throwable error) {
	}

	/**
	 * Loads a class by its binary name and returns null when the class loader cannot find it.
	 */
	public ClassWrapper loadClass(ClassRequest classRequest) {
		ClassId classId = classRequest.classId;
		FqName packageName = classId.getPackageFqName();
		// Nested names use '$' in binary names, and a root package adds no prefix; for example,
		// package a.b with relative name Outer.Inner becomes "a.b.Outer$Inner".
		String fullyQualifiedClassName = classId.getRelativeClassName().asString().replace('.', '$');
		if (!packageName.isRoot()) {
			fullyQualifiedClassName = packageName.asString() + "." + fullyQualifiedClassName;
		}
		ClassLoader classLoader = (ClassLoader)this.delegate;
		Class<?> clazz = null;
		try{
			// Passing false for initialize means static initializers do not run on lookup.
			clazz = Class.forName(fullyQualifiedClassName, false, classLoader);
		}catch (ClassNotFoundException ex){

		}
		if(clazz != null)
			return new ClassWrapper(clazz);
		return null;
	}

	/**
	 * Builds a kind-13 holder whose delegate comes from the two factory calls.
	 */
	public static ProcessorHolder createForSize(int initialCapacity) {
		return new ProcessorHolder(13, ObjectFactory.create(IntIdFactory.create(initialCapacity)));
	}

	/**
	 * The root node is never reported as contained. Any other child must be a SubNode with a
	 * non-null item, or the cast or getClass() throws. The answer then comes from the callback, or
	 * is false when none is set.
	 */
	@Override
	public boolean containsChild(ChildNode child) {
		NodePresenter presenter = (NodePresenter) this.delegate;
		if (child != presenter.rootNode) {
			((SubNode) child).item.getClass();
			Listener callback = presenter.callback;
			if (callback != null) {
				return callback.containsChild(child);
			}
		}
		return false;
	}

	/**
	 * Does nothing when the view has no delegate or the scale type is null; a RemoteException from
	 * the delegate is logged and not rethrown.
	 */
	public void setImageScaleType(ImageView.ScaleType scaleType) {
		NativeAdDelegate delegate =
				((NativeAdView)this.delegate).q;
		if (delegate != null && scaleType != null) {
			try {
				delegate.setMediaViewImageScaleType(new ScaleTypeWrapper(scaleType));
			} catch (RemoteException e) {
				AdsLog.error("Unable to call setMediaViewImageScaleType on delegate", e);
			}
		}
	}

	/**
	 * Shares the class lock with getInstance, so updates to this setting are serialized with one
	 * another and with singleton creation.
	 */
	public void setPaidPublisherOption(boolean paidPublisherOptionEnabled) {
		synchronized (ProcessorHolder.class) {
			AdStorage storage = (AdStorage) this.delegate;
			storage.putBoolean(paidPublisherOptionEnabled, "paidv2_publisher_option");
			// Turning the option off also removes the four related ids and creation times, so no
			// stale values stay in storage.
			if (!paidPublisherOptionEnabled) {
				storage.remove("paidv2_creation_time");
				storage.remove("paidv2_id");
				storage.remove("vendor_scoped_gpid_v2_id");
				storage.remove("vendor_scoped_gpid_v2_creation_time");
			}
		}
	}


	/**
	 * Flexible types match a plain type when the plain type lies between their lower and upper
	 * bounds; two flexible types match by mutual subtyping. Plain types must agree in nullability,
	 * in constructor and, argument by argument, in projection kind and type.
	 */
	public boolean areEqualTypes(KotlinType type1, KotlinType type2) {
		TypeCheckerContext context = (TypeCheckerContext) this.delegate;
		if(type1 == null){
			throwNullArgumentError(11);
		}
		if(type2 == null){
			throwNullArgumentError(12);
		}
		// The same instance is equal to itself, which skips all further work.
		if(type1 == type2){
			return true;
		}
		if(type1.unwrap() instanceof FlexibleType) {
			if(!(type2.unwrap() instanceof FlexibleType)) {
				// Equality here means lowerBound(type1) <: type2 <: upperBound(type1), which
				// checks both bounds against type2.
				return this.isSubtype(FlexibleTypeBounds.asFlexibleType(type1).lowerBound, type2) && this.isSubtype(type2, FlexibleTypeBounds.asFlexibleType(type1).upperBound);
			}else if(!TypeUtilsKt.isError(type1) && !TypeUtilsKt.isError(type2)) {
				// When both are flexible and neither is an error type, mutual subtyping decides;
				// if it fails, control drops to the final return false.
				if(this.isSubtype(type1, type2) && this.isSubtype(type2, type1)) {
					return true;
				}
			}else {
				return false;
			}
		}else if(type2.unwrap() instanceof FlexibleType) {
			return this.isSubtype(FlexibleTypeBounds.asFlexibleType(type2).lowerBound, type1) && this.isSubtype(type1, FlexibleTypeBounds.asFlexibleType(type2).upperBound);
		}else if(type1.isMarkedNullable() == type2.isMarkedNullable()) {
			// Two nullable types are compared as their non-null forms, so Foo? equals Bar? exactly
			// when Foo equals Bar.
			if(type1.isMarkedNullable()) {
				return this.areEqualTypes(TypeFactory.makeNullableAsSpecified(type1, false), TypeFactory.makeNullableAsSpecified(type2, false));
			}else {
				TypeConstructor constructor1 = type1.getConstructor();
				TypeConstructor constructor2 = type2.getConstructor();
				if(context.equalTypeConstructors(constructor1, constructor2)) {
					List arguments1 = type1.getArguments();
					List arguments2 = type2.getArguments();
					if(arguments1.size() == arguments2.size()) {
						for(int index = 0; index < arguments1.size(); ++index) {
							TypeProjection projection1 = (TypeProjection)arguments1.get(index);
							TypeProjection projection2 = (TypeProjection)arguments2.get(index);
							// An argument is skipped only when both sides are star projections; a
							// star on just one side is still compared.
							if(!projection1.isStarProjection() || !projection2.isStarProjection()) {
								TypeParameter parameter1 = (TypeParameter)constructor1.getParameters().get(index);
								TypeParameter parameter2 = (TypeParameter)constructor2.getParameters().get(index);
								this.checkProjectionConsistency(projection1, projection2, parameter1);
								// Projection kinds come from both the argument and its declared
								// parameter, so an invariant argument on an out parameter counts
								// the same as an explicit out projection.
								if(getProjectionKind(parameter1, projection1) != getProjectionKind(parameter2, projection2) || !TypeChecker.equalTypes(projection1.getType(), projection2.getType(), this)) {
									return false;
								}
							}
						}

						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * An invariant argument inherits the parameter's declared variance by swapping the two values,
	 * and the parameter side is then treated as invariant. Opposite in and out variances return 4;
	 * otherwise the effective kind's ordinal maps 0 to 3, 1 to 1 and 2 to 2. For example, an in
	 * parameter with an out argument returns 4.
	 */
	public static int getProjectionKind(TypeParameter typeParameter, TypeProjection typeArgument) {
		if(typeParameter == null) {
			throwNullArgumentError(13);
		}

		Variance javaVariance = typeParameter.getVariance();
		Variance projectionKind = typeArgument.getProjectionKind();
		if(projectionKind == Variance.INVARIANT) {
			Variance swapped = projectionKind;
			projectionKind = javaVariance;
			javaVariance = swapped;
		}

		Variance outVariance = Variance.OUT_VARIANCE;
		Variance inVariance = Variance.IN_VARIANCE;
		if(javaVariance == inVariance && projectionKind == outVariance || javaVariance == outVariance && projectionKind == inVariance) {
			return 4;
		}
		// The fallback reports and returns 0 if the reporter returns; it is reached only when the
		// effective kind is null or its ordinal is above 2.
		if(projectionKind != null) {
			int ordinal = projectionKind.ordinal();
			if(ordinal != 0) {
				if(ordinal != 1) {
					if(ordinal == 2) {
						return 2;
					}
					ErrorReporter.failState("Unknown variance");
					return 0;
				}
				return 1;
			}
			return 3;
		}
		ErrorReporter.failArgument("Argument for @NotNull parameter 'variance' of kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure$EnrichedProjectionKind.fromVariance must not be null");
		return 0;
	}

	public static KotlinType getOutType(TypeParameter typeParameter, TypeProjection typeArgument) {
		KotlinType outType;
		// An out projection or an out parameter narrows the writable type to Nothing.
		if(typeArgument.getProjectionKind() != Variance.OUT_VARIANCE && typeParameter.getVariance() != Variance.OUT_VARIANCE) {
			outType = typeArgument.getType();
		}else {
			outType = BuiltInsAccess.getBuiltIns(typeParameter).getNothingType();
		}

		// The built-ins lookup is the only source that can yield null here, and it is reported as
		// a null return value under kind 7.
		if(outType == null) {
			throwNullArgumentError(7);
		}

		return outType;
	}

	public static KotlinType getInType(TypeParameter typeParameter, TypeProjection typeArgument) {
		KotlinType inType;
		// An in projection or an in parameter widens the readable type to nullable Any.
		if(typeArgument.getProjectionKind() != Variance.IN_VARIANCE && typeParameter.getVariance() != Variance.IN_VARIANCE) {
			inType = typeArgument.getType();
		}else {
			inType = BuiltInsAccess.getBuiltIns(typeParameter).getNullableAnyType();
		}

		if(inType == null) {
			throwNullArgumentError(10);
		}

		return inType;
	}

	/**
	 * Kind 17 gets a 10-byte RingBuffer, which peekId3Metadata uses as its scratch window; kind 21
	 * gets a WeakHashMap; every other kind gets an AtomicInteger starting at 0.
	 */
	public ProcessorHolder(int kind) {
		this.kind = kind;
		switch (kind){
			case 17:
				delegate = new RingBuffer(10);
				break;
			case 21:
				delegate = new WeakHashMap<>();
				break;
			default:
				delegate = new AtomicInteger(0);
		}
	}

	/**
	 * Beyond the null checks, this acts only when the parameter and the supertype argument are
	 * invariant, the subtype argument is projected, and the supertype argument has no type. It
	 * then reports null through TypeChecker.reportNull(8), and throw null raises
	 * NullPointerException if that call returns.
	 */
	public void checkProjectionConsistency(TypeProjection subtypeArgumentProjection, TypeProjection supertypeArgumentProjection, TypeParameter parameter) {
		if(subtypeArgumentProjection == null) {
			throwNullArgumentError(19);
		}

		if(supertypeArgumentProjection == null) {
			throwNullArgumentError(20);
		}

		if(parameter == null) {
			throwNullArgumentError(21);
		}

		if(parameter.getVariance() == Variance.INVARIANT && subtypeArgumentProjection.getProjectionKind() != Variance.INVARIANT && supertypeArgumentProjection.getProjectionKind() == Variance.INVARIANT && supertypeArgumentProjection.getType() == null) {
			TypeChecker.reportNull(8);
			throw null;
		}

	}

	/**
	 * Nullable into non-null always fails. An error type or Nothing on the subtype side always
	 * succeeds. Otherwise the subtype is lifted to the supertype's constructor and its arguments
	 * are checked one by one against the declared variance.
	 */
	public boolean isSubtype(KotlinType subtype, KotlinType superType) {
		if(subtype == null) {
			throwNullArgumentError(15);
		}
		if(superType == null) {
			throwNullArgumentError(16);
		}

		TypeDescriptor constructorDescriptorType = subtype.unwrap();
		TypeAliasDescriptor descriptor = constructorDescriptorType instanceof TypeAliasDescriptor? (TypeAliasDescriptor)constructorDescriptorType : null;
		boolean sameConstructors;
		// If either side unwraps to a type alias descriptor that reports the same constructor as
		// the other side, only nullability matters in the check below.
		if(descriptor != null ? !descriptor.hasSameConstructor(superType) : true) {
			constructorDescriptorType = superType.unwrap();
			descriptor = constructorDescriptorType instanceof TypeAliasDescriptor? (TypeAliasDescriptor)constructorDescriptorType : null;
			if(descriptor != null ? !descriptor.hasSameConstructor(subtype) : true) {
				sameConstructors = false;
			}else {
				sameConstructors = true;
			}
		}else {
			sameConstructors = true;
		}

		if(sameConstructors) {
			return !subtype.isMarkedNullable() || superType.isMarkedNullable();
		}else{
			// Each side is replaced by the representative its alias descriptor offers, if any, and
			// the check restarts on the replacements; the recursion ends once neither side
			// changes.
			constructorDescriptorType = subtype.unwrap();
			descriptor = constructorDescriptorType instanceof TypeAliasDescriptor? (TypeAliasDescriptor)constructorDescriptorType : null;
			KotlinType type1 = subtype;
			if(descriptor != null) {
				KotlinType k = descriptor.getSubtypeRepresentative();
				type1 = k != null? k : subtype;
			}

			constructorDescriptorType = superType.unwrap();
			descriptor = constructorDescriptorType instanceof TypeAliasDescriptor? (TypeAliasDescriptor)constructorDescriptorType : null;
			KotlinType substitutedSuperType = superType;
			if(descriptor != null) {
				KotlinType k = descriptor.getSupertypeRepresentative();
				substitutedSuperType = k != null? k : superType;
			}

			if(type1 != subtype || substitutedSuperType != superType) {
				return this.isSubtype(type1, substitutedSuperType);
			}
			TypeCheckerContext context = (TypeCheckerContext)this.delegate;
			// An error type on either side counts as a subtype, so errors do not cascade into more
			// failures.
			if(TypeUtilsKt.isError(subtype) || TypeUtilsKt.isError(superType)) {
				return true;
			}
			if(superType.isMarkedNullable() || !subtype.isMarkedNullable()) {
				if(BuiltInTypes.isConstructedFrom(subtype, BuiltInTypes.fqNames.nothing)) {
					return true;
				}
				// If no supertype path reaches the supertype's constructor, or lifting adds
				// nullability the supertype lacks, the check falls through to false.
				KotlinType subType = findCorrespondingSupertype(subtype, superType, context);
				if(subType != null && (superType.isMarkedNullable() || !subType.isMarkedNullable())) {
					TypeConstructor subTypeCtr = subType.getConstructor();
					List subTypeArguments = subType.getArguments();
					List superArguments = superType.getArguments();
					if(subTypeArguments.size() == superArguments.size()) {
						List supertypeParameters = subTypeCtr.getParameters();

						for(int i = 0; i < supertypeParameters.size(); ++i) {
							TypeParameter superParameter = (TypeParameter)supertypeParameters.get(i);
							TypeProjection superProjection = (TypeProjection)superArguments.get(i);
							TypeProjection subProjection = (TypeProjection)subTypeArguments.get(i);
							// A star projection on the supertype side accepts any argument, so
							// only the consistency check is skipped along with it.
							if(!superProjection.isStarProjection()) {
								this.checkProjectionConsistency(subProjection, superProjection, superParameter);
								if(!TypeUtilsKt.isError(subProjection.getType()) && !TypeUtilsKt.isError(superProjection.getType())) {
									// When the parameter and both arguments are invariant, the
									// types must be equal, and the in and out checks are not run
									// for that argument.
									if(superParameter.getVariance() == Variance.INVARIANT && subProjection.getProjectionKind() == Variance.INVARIANT && superProjection.getProjectionKind() == Variance.INVARIANT) {
										if(!TypeChecker.equalTypes(subProjection.getType(), superProjection.getType(), this)) {
											return false;
										}
										continue;
									}
								}
								// Worked case: for parameter out T, subtype argument Int and
								// supertype argument Number, both in-types are the plain types and
								// Int <: Number must hold. Both out-types become Nothing, so the
								// out check compares Nothing with Nothing.
								KotlinType superIn = getInType(superParameter, superProjection);
								if(!this.isSubtype(getInType(superParameter, subProjection), superIn)) {
									return false;
								}

								KotlinType superOut = getOutType(superParameter, superProjection);
								KotlinType subOut = getOutType(superParameter, subProjection);
								// An out-projected supertype argument skips the reverse check,
								// since it only reads values.
								if(superProjection.getProjectionKind() != Variance.OUT_VARIANCE && !this.isSubtype(superOut, subOut)) {
									return false;
								}
							}
						}

						return true;
					}
				}
			}
			return false;
		}
	}

	/**
	 * Scans peeked bytes for consecutive ID3 tags, decodes only the first one found into Metadata,
	 * and skips later ones. On most exits the peek position is reset and advanced past all tags
	 * found, so the caller resumes just after them; the short-window error return leaves the
	 * position as it is.
	 */
	public Metadata peekId3Metadata(ExtractorInput input, FramePredicate framePredicate, int maxSearchBytes) throws IOException {
		RingBuffer scratch = (RingBuffer)this.delegate;
		int peekedLength = 0;
		Metadata metadata = null;

		// Each pass of the outer loop starts a fresh search at the current peek position, directly
		// after the last tag.
		while(true) {
			int searched = 0;
			while(true) {
				// The scratch array acts as a sliding 10-byte window over 20 bytes. Step 0 peeks
				// 10 bytes into slots 0..9. Step s > 0 peeks one byte into slot s%10+9 and uses
				// the window [s%10, s%10+10), so step 1 writes slot 10 and reads 1..10. When s%10
				// wraps to 0, slots 10..18 are first moved down to 0..8.
				int offset = searched % 10;
				int frameHeaderSize = 10;
				int start;
				if (offset == 0) {
					if (searched != 0) {
						byte[] data = scratch.data;
						System.arraycopy(data, 10, data, 0, 9);
					}
					start = 0;
				} else {
					start = offset;
				}

				int readLength;
				if (searched == 0) {
					readLength = 10;
				} else {
					readLength = 1;
				}

				try {
					byte[] data = scratch.data;
					// Hitting end of input during a peek ends the search and returns what was
					// found so far.
					offset += 10;
					input.peekFully(data, offset - readLength, readLength);
				} catch (EOFException e) {
					input.resetPeekPosition();
					input.advancePeekPosition(peekedLength);
					return metadata;
				}

				// The window is always exactly 10 bytes, from start to the end of the newly peeked
				// byte.
				scratch.setPosition(start);
				scratch.setLimit(offset);
				if (scratch.bytesLeft() < 3) {
					int position = scratch.position;
					int limit = scratch.limit;
					int length = String.valueOf(position).length();
					int length1 = String.valueOf(limit).length();
					Failures.report(Strings.join(new StringBuilder(length + 17 + length1), "position=", position, ", limit=", limit));
					return null;
				}

				int id = scratch.readUnsignedInt24();
				scratch.position -= 3;
				// "ID3"
				if (id == 4801587) {
					// A matching marker alone is not enough; a major version outside 2..4 falls
					// through and the search slides on by one byte.
					scratch.skipBytes(3);
					int majorVersion = scratch.readUnsignedByte();
					if (majorVersion >= 2 && majorVersion <= 4) {
						scratch.setPosition(start);
						int tagStart = scratch.position;
						scratch.skipBytes(6);
						// The size excludes the 10-byte header, so tagLength covers header plus
						// frames.
						int framesLength = scratch.readSynchSafeInt();
						int tagLength = framesLength + 10;
						// With a known input length, a tag that claims to run past the end stops
						// the search; an unknown length (-1) skips this check.
						if (input.getLength() != -1L && input.getPeekPosition() + framesLength > input.getLength()) {
							long inputLength = input.getLength();
							int length = String.valueOf(tagLength).length();
							int length1 = String.valueOf(inputLength).length();
							Logger.warn("Id3Peeker",
									new StringBuilder(length + 59 + length1).append("Skipping ID3 tag with tagLength=")
									.append(tagLength).append(" greater than input length=").append(inputLength).toString());
							input.resetPeekPosition();
							input.advancePeekPosition(peekedLength);
							return metadata;
						}

						decode: {
							// After the first tag is decoded, later tags are only stepped over,
							// but their lengths still count toward peekedLength.
							if (metadata == null) {
								byte[] tagData = new byte[tagLength];
								// The header bytes already in the window are reused, and only the
								// frame bytes are peeked into the copy.
								System.arraycopy(scratch.data, tagStart, tagData, 0, 10);
								input.peekFully(tagData, 10, framesLength);
								ArrayList frames = new ArrayList<>();
								RingBuffer tag = new RingBuffer(tagLength, tagData);
								Header header;
								parseHeader: {
									if (tag.bytesLeft() < 10) {
										Logger.warn("Id3Decoder", "Data too short to be an ID3 tag");
										header = null;
									} else {
										int headerId = tag.readUnsignedInt24();
										if (headerId == 4801587) {
											int version = tag.readUnsignedByte();
											if (version >= 2 && version <= 4) {
												tag.skipBytes(1);
												int flags = tag.readUnsignedByte();
												int framesSize = tag.readSynchSafeInt();
												// For version 2 the 0x40 flag makes the whole tag be
												// rejected, as the log message states.
												if (version == 2) {
													if ((flags & 0x40) != 0) {
														Logger.warn("Id3Decoder",
																"Skipped ID3 tag with majorVersion=2 and undefined compression scheme");
														header = null;
														break parseHeader;
													}
												} else if (version == 3) {
													if ((flags & 0x40) != 0) {
														// The 4 size bytes have just been read and the size
														// does not include them, so size+4 bytes are
														// consumed and taken off the frames size; for
														// example, a size of 6 removes 10 bytes.
														int extendedHeaderSize = tag.readUnsignedIntToInt();
														tag.skipBytes(extendedHeaderSize);
														framesSize -= extendedHeaderSize + 4;
													}
												} else if (version == 4) {
													if ((flags & 0x40) != 0) {
														// Here the size includes its own 4 bytes, so only
														// size-4 more are skipped and the full size is
														// subtracted.
														int extendedHeaderSize = tag.readSynchSafeInt();
														tag.skipBytes(extendedHeaderSize - 4);
														framesSize -= extendedHeaderSize;
													}
													// This trims a fixed 10 bytes off the end of the
													// frame region without skipping anything.
													if ((flags & 0x10) != 0) {
														framesSize -= 10;
													}
													version = 4;
												}
												// Only versions before 4 take unsynchronization from
												// the tag-wide 0x80 flag.
												boolean unsynchronized = version < 4 && (flags & 0x80) != 0;
												header = new Header(version, unsynchronized, framesSize);
											} else {
												int length = String.valueOf(version).length();
												StringLogger.warn(new StringBuilder(length + 46),
														"Skipped ID3 tag with unsupported majorVersion=", version,
														"Id3Decoder");
												header = null;
											}
										} else {
											Logger.warn("Id3Decoder",
													"Unexpected first three bytes of ID3 tag header: 0x"
													.concat(String.format("%06X", Integer.valueOf(headerId))));
											header = null;
										}
									}
								}
								if (header != null) {
									int version = header.majorVersion;
									int framesStart = tag.position;
									if (version == 2) {
										frameHeaderSize = 6;
									}
									boolean unsynchronized = header.isUnsynchronized;
									int framesSize = header.framesSize;
									// Removing unsynchronization rewrites the buffer in place and
									// returns the new, shorter frame size, which the limit then
									// uses.
									if (unsynchronized) {
										framesSize = Id3Frames.removeUnsynchronization(framesSize, tag);
									}
									// The limit keeps frame decoding inside this tag's frame
									// region.
									tag.setLimit(framesStart + framesSize);
									boolean unsignedIntFrameSize;
									// Version 4 gets a second attempt with the alternate
									// frame-size reading; a tag that passes only that way is
									// decoded with the same mode.
									if (!Id3Frames.validateFrames(tag, version, frameHeaderSize, false)) {
										if (version != 4 || !Id3Frames.validateFrames(tag, 4, frameHeaderSize, true)) {
											int length = String.valueOf(version).length();
											StringLogger.warn(new StringBuilder(length + 45),
													"Failed to validate ID3 tag with majorVersion=", version, "Id3Decoder");
											metadata = null;
											break decode;
										}
										unsignedIntFrameSize = true;
									} else {
										unsignedIntFrameSize = false;
									}
									// The loop relies on each decodeFrame call advancing the
									// buffer; frames it returns as null are dropped. Version 2
									// frame headers are 6 bytes, and all others are 10.
									while (tag.bytesLeft() >= frameHeaderSize) {
										Id3Frame frame = Id3Frames.decodeFrame(version, tag, unsignedIntFrameSize, framePredicate);
										if (frame != null) {
											frames.add(frame);
										}
									}
									metadata = new Metadata(frames);
								} else {
									metadata = null;
								}
							} else {
								// This steps the peek position over the frames of an extra tag
								// without reading them.
								input.advancePeekPosition(framesLength);
							}
						}
						peekedLength += tagLength;
						break;
					}
				} else if (ByteUtils.frameSize(scratch.readInt()) != -1) {
					input.resetPeekPosition();
					input.advancePeekPosition(peekedLength);
					return metadata;
				}

				// The first step used only 10 bytes, so the window array grows to 20 before
				// one-byte sliding starts.
				if (searched == 0) {
					scratch.ensureCapacity(20);
				}
				// The search gives up after maxSearchBytes one-byte steps without a tag, which
				// bounds the work on data that holds no tag.
				if (++searched > maxSearchBytes) {
					input.resetPeekPosition();
					input.advancePeekPosition(peekedLength);
					return metadata;
				}
			}
		}
	}

	/**
	 * The owner argument is not stored.
	 */
	public ProcessorHolder(Object owner, int kind, Object delegate) {
		this.kind = kind;
		this.delegate = delegate;
	}

	/**
	 * Creates the shared AdStorage on first use; this constructor is reached through getInstance,
	 * which holds the class lock around it.
	 */
	public ProcessorHolder(Context context) {
		this.kind = 0;
		if (AdStorage.instance == null) {
			AdStorage.instance = new AdStorage(context);
		}
		this.delegate = AdStorage.instance;
	}

	/**
	 * Slicing fixes index 0 at the buffer's current position, so updateDigests offsets count from
	 * there, and later position changes on the caller's buffer do not move it.
	 */
	public ProcessorHolder(ByteBuffer buffer) {
		this.kind = 19;
		this.delegate = buffer.slice();
	}

	public ProcessorHolder(int kind, Object delegate) {
		this.kind = kind;
		this.delegate = delegate;
	}

	/**
	 * The delegate is a channel over the messenger, with a fixed channel name and the JSON codec.
	 */
	public ProcessorHolder(BinaryMessenger messenger) {
		this.kind = 8;
		this.delegate = new MessageChannel(8, messenger, "flutter/keyevent", JsonCodec.INSTANCE);
	}
}
