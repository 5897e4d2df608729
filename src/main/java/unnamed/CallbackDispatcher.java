/*
 * Routes callbacks from many unrelated sources through one class. A numeric kind, fixed at
 * construction, picks the branch each interface method takes and the type the shared target object
 * is cast to. Channel messages pass an identifier to a delegate and reply with a wrapped result or
 * error list. Channel replies are decoded into a success, a remote error or a connection error for
 * a pending callback. A downloaded model file is parsed into named float tensors and turned into a
 * classifier, which then loads each queued task's rule file, while the remaining paths forward
 * success values, activity results and failures or build instances by reflection.
 */
package unnamed;

import android.util.Log;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ResultCompat.Result;
import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An instance only works for the callbacks its kind covers; calling a method whose cast does not
 * match the stored target fails with a ClassCastException at the first cast.
 */
public final class CallbackDispatcher implements ChannelReplyHandler, InstanceConstructor, SuccessListener, FailureListener, ActivityResultHandler, FileReadyCallback, ChannelMessageHandler {
    /**
     * Chooses the branch inside onSuccess, onReply, construct and onFailure; onMessage,
     * onFileReady and onResult ignore it. The values named in the switches run from 0 to 28, and
     * any value not named falls into that method's default branch.
     */
    public final int kind;
    /**
     * Handler or data object for the chosen kind; each branch casts it to a different type, so
     * kind and target must be supplied as a matching pair.
     */
    public final Object target;

    /**
     * Stores the pair unchanged; nothing here checks that target suits kind, so a mismatch only
     * shows when a callback fires.
     */
    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Takes a channel message whose first list element is a numeric identifier and hands the
     * identifier to the delegate together with a HandledCallback. Once the identifier is read, it
     * replies exactly once: either a one-element list holding null, or a three-element error list.
     */
    @Override
    public void onMessage(Object message, MessageReply reply) {
        ApiHandlerContext context = (ApiHandlerContext) this.target;
        // getClass throws NullPointerException on a null message before the cast, so a null
        // payload never reaches the delegate.
        message.getClass();
        List<?> list = (List) message;
        Object identifierArg = list.get(0);
        // Same null check for the identifier element.
        identifierArg.getClass();
        // The element must be a Long; an Integer in that slot throws ClassCastException here
        // rather than being widened.
        long identifier = (Long) identifierArg;
        List<?> wrapped;
        try {
            ((IdentifierHandler) context.api.delegate).handle(identifier, new HandledCallback(context));
            // A one-element list containing null signals success with no return value to the
            // sender.
            wrapped = Collections.singletonList(null);
        } catch (Throwable exception) {
            // A ChannelError keeps its own code, message and details, so the sender sees the
            // intended error fields unchanged.
            if (exception instanceof ChannelError) {
                ChannelError error = (ChannelError) exception;
                wrapped = ListHelpers.listOf(error.code, error.errorMessage, error.details);
            } else {
                // Any other throwable is described by its simple class name as the code, its
                // toString as the message, and its cause plus full stack trace as details. For
                // example, an IllegalStateException without a cause yields details beginning
                // "Cause: null, Stacktrace: ".
                Object className = exception.getClass().getSimpleName();
                Object text = exception.toString();
                Throwable cause = exception.getCause();
                String stack = Log.getStackTraceString(exception);
                StringBuilder details = new StringBuilder("Cause: ");
                details.append(cause);
                details.append(", Stacktrace: ");
                details.append(stack);
                wrapped = ListHelpers.listOf(className, text, details.toString());
            }
        }
        // Reached on both paths, so the sender is answered even when the delegate throws.
        reply.reply(wrapped);
    }

    /**
     * Parses a downloaded model file into named float tensors, builds a MaskClassifierModel from
     * them and then, for each task in the target list, loads or downloads that task's rule file. A
     * failure in parsing, renaming or construction leaves the classifier null, and then no task is
     * processed.
     */
    @Override
    public void onFileReady(File modelFile) {
        // The target holds the ModelTask entries waiting for this model.
        ArrayList arrayList = (ArrayList) this.target;
        // Throws NullPointerException on a null file before any parsing.
        modelFile.getClass();
        HashMap rulesMap = MaskClassifierModel.keyMapping;
        HashMap outputsMap;
        // Once MiscHelpers.class is listed in ErrorGuard.failedClasses, parsing is skipped and no
        // tensors are produced.
        if (!ErrorGuard.failedClasses.contains(MiscHelpers.class)) {
            try {
                InputStream inputStream = new FileInputStream(modelFile);
                // The whole file is read into memory, and this byte count bounds every later
                // offset check.
                int length = inputStream.available();
                DataInputStream stream = new DataInputStream(inputStream);
                byte[] bytes = new byte[length];
                try {
                    // readFully throws EOFException if fewer bytes arrive; the Exception handler
                    // below turns that into a null map.
                    stream.readFully(bytes);
                } finally {
                    // Closing in finally also releases the underlying file stream when the read
                    // fails.
                    stream.close();
                }
                // Files shorter than four bytes leave this null, so nothing is built.
                outputsMap = null;
                if (length >= 4) {
                    // The file starts with a little-endian length of the JSON metadata block.
                    ByteBuffer input = ByteBuffer.wrap(bytes, 0, 4);
                    input.order(ByteOrder.LITTLE_ENDIAN);
                    // Layout: this length N, then N bytes of UTF-8 JSON mapping each tensor name
                    // to its shape array, then the float data of every tensor packed back to back.
                    int metadataSize = input.getInt();
                    // Offset where the first tensor's data begins; it advances by each tensor's
                    // byte size as the loop proceeds.
                    int loopLimit = metadataSize + 4;
                    // A header that claims more JSON than the file holds leaves outputsMap null.
                    if (length >= loopLimit) {
                        // Malformed JSON throws JSONException, and the catch below turns that into
                        // a null map.
                        JSONObject score = new JSONObject(new String(bytes, 4, metadataSize, StandardCharsets.UTF_8));
                        JSONArray errorMessage = score.names();
                        int metadataIndex = errorMessage.length();
                        String[] collisionResult = new String[metadataIndex];
                        for (int errorCode = 0; errorCode < metadataIndex; errorCode++) {
                            collisionResult[errorCode] = errorMessage.getString(errorCode);
                        }
                        // The data blocks are read in sorted-name order, so the file must lay its
                        // tensors out in that same order for each name to get its own bytes.
                        if (metadataIndex > 1) {
                            Arrays.sort(collisionResult);
                        }
                        outputsMap = new HashMap();
                        for (int errorCode2 = 0; errorCode2 < metadataIndex; errorCode2++) {
                            String key = collisionResult[errorCode2];
                            if (key != null) {
                                JSONArray shapeArray = score.getJSONArray(key);
                                int dimensionCount = shapeArray.length();
                                int[] shape = new int[dimensionCount];
                                // Starts at 1, so an empty shape array counts as one scalar value,
                                // while any zero dimension makes the tensor empty.
                                int elementCount = 1;
                                for (int dimsSize = 0; dimsSize < dimensionCount; dimsSize++) {
                                    int dim = shapeArray.getInt(dimsSize);
                                    shape[dimsSize] = dim;
                                    elementCount *= dim;
                                }
                                // Four bytes per float. Example: the header {"a":[2,3]} is 11
                                // bytes, so data starts at offset 15; 2*3 = 6 floats take 24 bytes
                                // and end at 39, so the file must be at least 39 bytes long.
                                int floatArrayLength = elementCount * 4;
                                int valueListSize = loopLimit + floatArrayLength;
                                // A tensor that runs past the end of the file discards the whole
                                // map, including tensors already read, rather than keeping a
                                // partial set.
                                if (valueListSize > length) {
                                    outputsMap = null;
                                    break;
                                }
                                // The view starts at the current offset, and little-endian order
                                // is set before asFloatBuffer so the floats decode in that order.
                                ByteBuffer buffer = ByteBuffer.wrap(bytes, loopLimit, floatArrayLength);
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                FloatTensor tensor = new FloatTensor(shape);
                                // Copies exactly elementCount floats into the tensor's own data
                                // array.
                                buffer.asFloatBuffer().get(tensor.data, 0, elementCount);
                                outputsMap.put(key, tensor);
                                // The next tensor's data begins where this one ended.
                                loopLimit = valueListSize;
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
                // JSON, I/O and buffer errors give a null map without marking the class as failed,
                // so a later file is still parsed.
                outputsMap = null;
            } catch (Throwable arr) {
                // Throwables that are not Exceptions, such as Errors, are recorded against
                // MiscHelpers.class, which the check above uses to skip later parses.
                ErrorGuard.recordFailure(MiscHelpers.class, arr);
                outputsMap = null;
            }
        } else {
            outputsMap = null;
        }
        HashMap cMap = null;
        if (outputsMap != null) {
            cMap = new HashMap();

            // Reading the key mapping has its own guard under MaskClassifierModel.class; when a
            // failure is recorded, rulesMap is null and every tensor keeps its file name.
            if (!ErrorGuard.failedClasses.contains(MaskClassifierModel.class)) {
                try {
                    rulesMap = MaskClassifierModel.keyMapping;
                } catch (Throwable ape) {
                    ErrorGuard.recordFailure(MaskClassifierModel.class, ape);
                    rulesMap = null;
                }
            } else {
                rulesMap = null;
            }

            // Keys that are not in the mapping, or every key when rulesMap is null, keep their own
            // name. A key mapped to null discards the whole renamed map, so no model is built.
            for (Map.Entry entry : (Set<Map.Entry>) outputsMap.entrySet()) {
                String key = (String) entry.getKey();
                if (rulesMap != null && rulesMap.containsKey(entry.getKey())) {
                    key = (String) rulesMap.get(entry.getKey());
                    if (key == null) {
                        cMap = null;
                        break;
                    }
                }
                // Two names mapped to the same key overwrite each other, and the entry visited
                // last in map iteration wins.
                cMap.put(key, entry.getValue());
            }
        }

        // Stays null when there are no tensors or when the constructor throws an Exception, and
        // that stops the rule stage below.
        MaskClassifierModel posibles = null;
        if (cMap != null) {
            try {
                posibles = new MaskClassifierModel(cMap);
            } catch (Exception e) {
                posibles = null;
            }
        }

        if (posibles != null) {
            // Each queued task gets its own ModelFileCallback, which carries the task, the value 5
            // and the shared classifier.
            for (ModelTask colorRanges : (ArrayList<ModelTask>) arrayList) {
                // Example: a task named mask with version 3 looks for mask_3_rule in the model
                // directory.
                String fileName = colorRanges.name + '_' + colorRanges.version + "_rule";
                String rulesPath = colorRanges.ruleUrl;
                ModelFileCallback ruleCallback = new ModelFileCallback(colorRanges, 5, posibles);
                File ruleFile = new File(MiscHelpers.getModelDir(), fileName);

                // Download the rule file first when it is not cached yet.
                if (rulesPath != null && !ruleFile.exists()) {
                    // The fetch task receives the URL, the target file and ruleCallback; this
                    // method does nothing more for that task.
                    new FileFetchTask(rulesPath, ruleFile, ruleCallback).execute(new String[0]);
                    continue;
                }
                // Reached when the file is already cached or the task has no rule URL; in the
                // second case the callback gets the path whether or not a file exists there.
                ruleCallback.onFileReady(ruleFile);
            }
        }
    }

    /**
     * Forwards a success value by kind. Kinds 3 and 4 go to a SuccessForwarder, 9 and 11 to an
     * AsyncResultHandler, and 8 to a ValueReceiver. Kinds 5 to 7 go to static helpers of
     * CredentialProviderPlayServicesImpl, and every other kind goes to a DefaultSuccessHandler.
     */
    @Override
    public void onSuccess(Object result) {
        Object eventData = this.target;
        switch (this.kind) {
            case 3:
                ((SuccessForwarder) eventData).invoke(result);
                break;

            case 4:
                ((SuccessForwarder) eventData).invoke(result);
                break;

            case 5:
                // Kinds 5, 6 and 7 each pass their handler and the untyped result to a different
                // static helper of the credential provider class.
                CredentialProviderPlayServicesImpl.$r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc((CredentialSuccessHandler) eventData, result);
                break;

            case 6:
                CredentialProviderPlayServicesImpl.$r8$lambda$wBiSTxUbOhG0ep8ucfM6ivfiSz8((CredentialResultHandler) eventData, result);
                break;

            case 7:
                CredentialProviderPlayServicesImpl.$r8$lambda$NQbSk4pvJcM237tlhW3qXRMIF0Y((CredentialStateHandler) eventData, result);
                break;

            case 8:
                ((ValueReceiver) eventData).invoke(result);
                break;

            case 9:
                ((AsyncResultHandler) eventData).invoke(result);
                break;

            case 11:
                ((AsyncResultHandler) eventData).invoke(result);
                break;

            // Every kind without its own case ends here, so for those kinds the target must be a
            // DefaultSuccessHandler.
            default:
                ((DefaultSuccessHandler) eventData).invoke(result);
                break;
        }
    }

    /**
     * Ignores kind: the target is always cast to ActivityResultReceiver and the outcome to
     * ActivityOutcome, so any other types throw ClassCastException.
     */
    @Override
    public void onResult(Object outcome) {
        ((ActivityResultReceiver) this.target).deliver((ActivityOutcome) outcome);
    }

    /**
     * Decodes the reply to a channel call for the pending callback in target. Every kind except 16
     * uses the same protocol: a list with more than one element is an error made of code, message
     * and details, a shorter list is success with Unit, and anything else, null included, means
     * the channel could not be reached.
     */
    @Override
    public void onReply(Object settingsFileContents) {
        // False is the value reported when the key-event reply is null or cannot be read.
        boolean eventData = false;
        Object eventNameObj = this.target;

        switch (this.kind) {
            case 0:
                {
                    RemoveReferenceCallback eventDataArray = (RemoveReferenceCallback) eventNameObj;
                    // A reply that is not a list, null included, takes the connection-error
                    // branch.
                    if (settingsFileContents instanceof List) {
                        List settingsJsonObject = (List) settingsFileContents;
                        // Example: ["bad", "oops", null] becomes a failure with code bad, message
                        // oops and null details, while an empty list or [null] is treated as
                        // success.
                        if (settingsJsonObject.size() > 1) {
                            Object complaints = settingsJsonObject.get(0);
                            // Code and message must be non-null strings: getClass throws
                            // NullPointerException on null, and the casts throw on other types;
                            // only details may be null.
                            complaints.getClass();
                            String settingsObject = (String) complaints;
                            Object eventSignature = settingsJsonObject.get(1);
                            eventSignature.getClass();
                            String description = (String) eventSignature;
                            String otherNames = (String) settingsJsonObject.get(2);
                            ChannelError complaintError = new ChannelError(settingsObject, description, otherNames);
                            // The failure is wrapped in a boxed Result, so the callback receives a
                            // failed outcome instead of a thrown exception.
                            eventDataArray.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(complaintError))));
                        } else {
                            eventDataArray.invoke(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                        }
                    } else {
                        // Uses the fixed code channel-error with empty details, and the message
                        // names the channel the call was sent on.
                        ChannelError complaintError = new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference'.", "");
                        eventDataArray.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(complaintError))));
                    }
                    return;
                }

            // For kind 16 the target is another CallbackDispatcher, and that dispatcher's own
            // target is the key-event response handler.
            case 16:
                {
                    CallbackDispatcher dispatcher = (CallbackDispatcher) eventNameObj;
                    if (settingsFileContents != null) {
                        try {
                            // The reply must be a JSONObject; a missing handled key throws
                            // JSONException, which is logged, and false is reported.
                            eventData = ((JSONObject) settingsFileContents).getBoolean("handled");
                        } catch (JSONException e) {
                            Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
                        }
                    }
                    ((KeyEventResponseHandler) dispatcher.target).onResponse(eventData);
                    return;
                }

            // Kinds 20 to 25, 27, 28 and the default branch all repeat the kind-0 decoding and
            // differ only in the channel named in the connection error; this case names
            // AndroidMessage.
            case 20:
                {
                    NewInstanceCallback pendingCallback = (NewInstanceCallback) eventNameObj;
                    if (settingsFileContents instanceof List) {
                        List settingsJsonObject = (List) settingsFileContents;
                        if (settingsJsonObject.size() > 1) {
                            Object complaints = settingsJsonObject.get(0);
                            complaints.getClass();
                            String settingsObject = (String) complaints;
                            Object eventSignature = settingsJsonObject.get(1);
                            eventSignature.getClass();
                            String description = (String) eventSignature;
                            String otherNames = (String) settingsJsonObject.get(2);
                            ChannelError complaintError = new ChannelError(settingsObject, description, otherNames);
                            pendingCallback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(complaintError))));
                        } else {
                            pendingCallback.invoke(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                        }
                    } else {
                        ChannelError complaintError = new ChannelError("channel-error",
                                "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.AndroidMessage.pigeon_newInstance'.",
                                "");
                        pendingCallback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(complaintError))));
                    }
                    return;
                }

            // Same decoding; the connection error names the Certificate channel.
            case 21:
                {
                    NewInstanceCallback pendingCallback = (NewInstanceCallback) eventNameObj;
                    if (settingsFileContents instanceof List) {
                        List settingsJsonObject = (List) settingsFileContents;
                        if (settingsJsonObject.size() > 1) {
                            Object complaints = settingsJsonObject.get(0);
                            complaints.getClass();
                            String settingsObject = (String) complaints;
                            Object eventSignature = settingsJsonObject.get(1);
                            eventSignature.getClass();
                            String description = (String) eventSignature;
                            String otherNames = (String) settingsJsonObject.get(2);
                            ChannelError complaintError = new ChannelError(settingsObject, description, otherNames);
                            pendingCallback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(complaintError))));
                        } else {
                            pendingCallback.invoke(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                        }
                    } else {
                        ChannelError complaintError = new ChannelError("channel-error",
                                "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.Certificate.pigeon_newInstance'.",
                                "");
                        pendingCallback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(complaintError))));
                    }
                    return;
                }

            // Same decoding; the connection error names the ClientCertRequest channel.
            case 22:
                {
                    NewInstanceCallback pendingCallback = (NewInstanceCallback) eventNameObj;
                    if (settingsFileContents instanceof List) {
                        List settingsJsonObject = (List) settingsFileContents;
                        if (settingsJsonObject.size() > 1) {
                            Object complaints = settingsJsonObject.get(0);
                            complaints.getClass();
                            String settingsObject = (String) complaints;
                            Object eventSignature = settingsJsonObject.get(1);
                            eventSignature.getClass();
                            String description = (String) eventSignature;
                            String otherNames = (String) settingsJsonObject.get(2);
                            ChannelError complaintError = new ChannelError(settingsObject, description, otherNames);
                            pendingCallback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(complaintError))));
                        } else {
                            pendingCallback.invoke(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                        }
                    } else {
                        ChannelError complaintError = new ChannelError("channel-error",
                                "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.ClientCertRequest.pigeon_newInstance'.",
                                "");
                        pendingCallback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(complaintError))));
                    }
                    return;
                }

            // Same decoding; the connection error names the ConsoleMessage channel.
            case 23:
                {
                    NewInstanceCallback pendingCallback = (NewInstanceCallback) eventNameObj;
                    if (settingsFileContents instanceof List) {
                        List settingsJsonObject = (List) settingsFileContents;
                        if (settingsJsonObject.size() > 1) {
                            Object complaints = settingsJsonObject.get(0);
                            complaints.getClass();
                            String settingsObject = (String) complaints;
                            Object eventSignature = settingsJsonObject.get(1);
                            eventSignature.getClass();
                            String description = (String) eventSignature;
                            String otherNames = (String) settingsJsonObject.get(2);
                            ChannelError complaintError = new ChannelError(settingsObject, description, otherNames);
                            pendingCallback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(complaintError))));
                        } else {
                            pendingCallback.invoke(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                        }
                    } else {
                        ChannelError complaintError = new ChannelError("channel-error",
                                "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.ConsoleMessage.pigeon_newInstance'.",
                                "");
                        pendingCallback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(complaintError))));
                    }
                    return;
                }

            // Same decoding; the connection error names the CookieManager channel.
            case 24:
                {
                    NewInstanceCallback pendingCallback = (NewInstanceCallback) eventNameObj;
                    if (settingsFileContents instanceof List) {
                        List settingsJsonObject = (List) settingsFileContents;
                        if (settingsJsonObject.size() > 1) {
                            Object complaints = settingsJsonObject.get(0);
                            complaints.getClass();
                            String settingsObject = (String) complaints;
                            Object eventSignature = settingsJsonObject.get(1);
                            eventSignature.getClass();
                            String description = (String) eventSignature;
                            String otherNames = (String) settingsJsonObject.get(2);
                            ChannelError complaintError = new ChannelError(settingsObject, description, otherNames);
                            pendingCallback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(complaintError))));
                        } else {
                            pendingCallback.invoke(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                        }
                    } else {
                        ChannelError complaintError = new ChannelError("channel-error",
                                "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.CookieManager.pigeon_newInstance'.",
                                "");
                        pendingCallback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(complaintError))));
                    }
                    return;
                }

            // Same decoding; the connection error names the CustomViewCallback channel.
            case 25:
                {
                    NewInstanceCallback pendingCallback = (NewInstanceCallback) eventNameObj;
                    if (settingsFileContents instanceof List) {
                        List settingsJsonObject = (List) settingsFileContents;
                        if (settingsJsonObject.size() > 1) {
                            Object complaints = settingsJsonObject.get(0);
                            complaints.getClass();
                            String settingsObject = (String) complaints;
                            Object eventSignature = settingsJsonObject.get(1);
                            eventSignature.getClass();
                            String description = (String) eventSignature;
                            String otherNames = (String) settingsJsonObject.get(2);
                            ChannelError complaintError = new ChannelError(settingsObject, description, otherNames);
                            pendingCallback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(complaintError))));
                        } else {
                            pendingCallback.invoke(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                        }
                    } else {
                        ChannelError complaintError = new ChannelError("channel-error",
                                "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.CustomViewCallback.pigeon_newInstance'.",
                                "");
                        pendingCallback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(complaintError))));
                    }
                    return;
                }

            // Same decoding; the connection error names the FileChooserParams channel.
            case 27:
                {
                    NewInstanceCallback pendingCallback = (NewInstanceCallback) eventNameObj;
                    if (settingsFileContents instanceof List) {
                        List settingsJsonObject = (List) settingsFileContents;
                        if (settingsJsonObject.size() > 1) {
                            Object complaints = settingsJsonObject.get(0);
                            complaints.getClass();
                            String settingsObject = (String) complaints;
                            Object eventSignature = settingsJsonObject.get(1);
                            eventSignature.getClass();
                            String description = (String) eventSignature;
                            String otherNames = (String) settingsJsonObject.get(2);
                            ChannelError complaintError = new ChannelError(settingsObject, description, otherNames);
                            pendingCallback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(complaintError))));
                        } else {
                            pendingCallback.invoke(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                        }
                    } else {
                        ChannelError complaintError = new ChannelError("channel-error",
                                "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.FileChooserParams.pigeon_newInstance'.",
                                "");
                        pendingCallback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(complaintError))));
                    }
                    return;
                }

            // Same decoding; the connection error names the FlutterAssetManager channel.
            case 28:
                {
                    NewInstanceCallback pendingCallback = (NewInstanceCallback) eventNameObj;
                    if (settingsFileContents instanceof List) {
                        List settingsJsonObject = (List) settingsFileContents;
                        if (settingsJsonObject.size() > 1) {
                            Object complaints = settingsJsonObject.get(0);
                            complaints.getClass();
                            String settingsObject = (String) complaints;
                            Object eventSignature = settingsJsonObject.get(1);
                            eventSignature.getClass();
                            String description = (String) eventSignature;
                            String otherNames = (String) settingsJsonObject.get(2);
                            ChannelError complaintError = new ChannelError(settingsObject, description, otherNames);
                            pendingCallback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(complaintError))));
                        } else {
                            pendingCallback.invoke(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                        }
                    } else {
                        ChannelError complaintError = new ChannelError("channel-error",
                                "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.FlutterAssetManager.pigeon_newInstance'.",
                                "");
                        pendingCallback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(complaintError))));
                    }
                    return;
                }

            // Every kind without its own case, 26 included, is decoded the same way and names the
            // GeolocationPermissionsCallback channel.
            default:
                {
                    NewInstanceCallback pendingCallback = (NewInstanceCallback) eventNameObj;
                    if (settingsFileContents instanceof List) {
                        List settingsJsonObject = (List) settingsFileContents;
                        if (settingsJsonObject.size() > 1) {
                            Object complaints = settingsJsonObject.get(0);
                            complaints.getClass();
                            String settingsObject = (String) complaints;
                            Object eventSignature = settingsJsonObject.get(1);
                            eventSignature.getClass();
                            String description = (String) eventSignature;
                            String otherNames = (String) settingsJsonObject.get(2);
                            ChannelError complaintError = new ChannelError(settingsObject, description, otherNames);
                            pendingCallback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(complaintError))));
                        } else {
                            pendingCallback.invoke(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                        }
                    } else {
                        ChannelError complaintError = new ChannelError("channel-error",
                                "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.GeolocationPermissionsCallback.pigeon_newInstance'.",
                                "");
                        pendingCallback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(complaintError))));
                    }
                    return;
                }
        }
    }

    /**
     * Creates an object on request. Kind 1 calls the no-argument Constructor held in target, and
     * any other kind allocates an instance of the Class held in target through
     * InstanceAllocator.DEFAULT.
     */
    @Override
    public Object construct() {
        Object eventData = this.target;
        switch (this.kind) {
            case 1:
                {
                    Constructor constructor = (Constructor) eventData;
                    Object instance = null;
                    try {
                        // newInstance(null) passes a null argument array, which reflection treats
                        // as an empty argument list.
                        instance = constructor.newInstance(null);
                    } catch (InstantiationException e) {
                        // Instantiating an abstract class throws InstantiationException; it is
                        // wrapped with the constructor's description.
                        throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtil.describeConstructor(constructor)
                                + "' with no args", e);
                    } catch (InvocationTargetException e) {
                        // An exception thrown inside the constructor body is unwrapped, so its
                        // cause is reported rather than the reflective wrapper.
                        ExceptionHelper.rethrow("Failed to invoke constructor '" + ReflectionUtil.describeConstructor(constructor) + "' with no args", e.getCause());
                    } catch (IllegalAccessException e) {
                        ExceptionHelper.rethrow("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                                e);
                    }
                    return instance;
                }
            default:
                Class<?> clazzObj = (Class<?>) eventData;
                Object conjecturePrefix;

                try {
                    // Any Exception from allocation is rethrown as a RuntimeException whose
                    // message suggests registering an InstanceCreator or TypeAdapter, or adding a
                    // no-args constructor.
                    conjecturePrefix = InstanceAllocator.DEFAULT.allocate(clazzObj);
                } catch (Exception originalException) {
                    String exceptionMessage = "Unable to create instance of " + clazzObj + ". " +
                            "Registering an InstanceCreator or a TypeAdapter for this type, " +
                            "or adding a no-args constructor may fix this problem.";
                    throw new RuntimeException(exceptionMessage, originalException);
                }
                return conjecturePrefix;
        }
    }

    /**
     * Turns a failed task into a failed Result for the auth callback in target. Kinds 10 and 12
     * build a PluginError with a fixed label, and every other kind builds an AuthorizationFailure
     * of type AUTHORIZE_FAILURE with a null third value.
     */
    @Override
    public void onFailure(Exception exception) {
        AuthResultCallback callback = (AuthResultCallback) this.target;
        switch (this.kind) {
            case 10:
                // getMessage may return null, and the error then carries a null message.
                PluginError clearError = new PluginError("clearAuthorizationToken failed", exception.getMessage());
                callback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(clearError))));
                break;
            case 12:
                PluginError revokeError = new PluginError("revokeAccess failed", exception.getMessage());
                callback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(revokeError))));
                break;
            default:
                String message = exception.getMessage();
                callback.invoke(Result.box_impl(Result.constructor_impl(
                        new AuthorizationFailure(AuthorizationErrorType.AUTHORIZE_FAILURE, message, null))));
                break;
        }

        return;
    }
}
