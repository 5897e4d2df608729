package unnamed

import android.app.Activity
import androidx.credentials.CredentialManager

/**
 * Flutter plugin that registers a [CredentialManagerHandler] on the engine's messenger.
 * It also forwards activity lifecycle events to the handler
 * so it always has the latest [android.app.Activity] reference.
 */
class CredentialManagerPlugin : FlutterPlugin, ActivityAware {

	private var channel: BinaryMessenger? = null
	private var plugin: CredentialManagerHandler? = null
	private var activityBinding: ActivityPluginBinding? = null

	/**
	 * Called when the plugin is registered on a Flutter engine.
	 * Creates the [CredentialManagerHandler] and registers it on the messenger.
	 */
	override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
		val messenger = binding.binaryMessenger
		val context = binding.applicationContext

		val instance = CredentialManagerHandler(
			context = context,
			credentialManagerProvider = CredentialManager.Companion::create,
			HandlerCallback(3)
		)

		channel = messenger
		plugin = instance

		ChannelRegistry.setUp(ChannelName.DEFAULT, messenger, instance)
	}

	/**
	 * Called when the plugin is detached from the engine. Releases references.
	 */
	override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
		plugin = null
		// Mirrors the setUp call on attach, with null in place of the handler; skipped if the
		// engine never attached.
		channel?.let { ChannelRegistry.setUp(ChannelName.DEFAULT, it, null) }
		channel = null
	}

	/**
	 * Registers the handler with the activity binding and forwards the current [android.app.Activity] to it.
	 */
	override fun onAttachedToActivity(binding: ActivityPluginBinding) {
		activityBinding = binding
		// After engine detach plugin is null, so activity events do nothing.
		plugin?.let { handler ->
			(binding as FlutterEngineActivityPluginBinding).addActivityResultListener(handler)
			// Set on every attach and reattach so the handler never keeps an Activity from before
			// a configuration change.
			handler.activity = (binding as FlutterEngineActivityPluginBinding).activity as Activity
		}
	}

	/**
	 * Registers the handler with the activity binding again after a config change and forwards the current [android.app.Activity].
	 */
	override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
		activityBinding = binding
		plugin?.let { handler ->
			(binding as FlutterEngineActivityPluginBinding).addActivityResultListener(handler)
			handler.activity = (binding as FlutterEngineActivityPluginBinding).activity as Activity
		}
	}

	/**
	 * Removes the handler from the activity binding and clears its activity reference on activity detach.
	 */
	override fun onDetachedFromActivityForConfigChanges() {
		plugin?.let { handler ->
			activityBinding?.let { (it as FlutterEngineActivityPluginBinding).onActivityResultListeners.remove(handler) }
			handler.activity = null
		}
		// Cleared so a later detach can't remove from a binding that is no longer current.
		activityBinding = null
	}

	/**
	 * Removes the handler from the activity binding and clears its activity reference on full activity detach.
	 */
	override fun onDetachedFromActivity() {
		plugin?.let { handler ->
			activityBinding?.let { (it as FlutterEngineActivityPluginBinding).onActivityResultListeners.remove(handler) }
			handler.activity = null
		}
		activityBinding = null
	}
}
