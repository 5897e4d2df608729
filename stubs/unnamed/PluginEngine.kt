// Stand-in for the Flutter engine: an in-process BinaryMessenger and plugin registry; creating it registers the generated plugins.
package unnamed

import android.app.Activity
import android.content.Context
import java.nio.ByteBuffer
import java.nio.ByteOrder

class PluginEngine(context: Context) {
    val applicationContext: Context = context.applicationContext ?: context
    val dartExecutor = Messenger()
    val plugins = Plugins()

    init {
        CacheUtils.registerPlugins(this)
    }

    class Messenger : BinaryMessenger {
        val handlers = HashMap<String, BinaryMessenger.BinaryMessageHandler>()

        override fun setMessageHandler(channel: String, handler: BinaryMessenger.BinaryMessageHandler?) {
            if (handler == null) handlers.remove(channel) else handlers[channel] = handler
        }

        /**
         * Unlike the engine, which passes a sent message to Dart, this stub hands it to the
         * handler set for that channel here, on the calling thread, and replies null when none is
         * set.
         */
        override fun send(channel: String, message: ByteBuffer?, callback: BinaryMessenger.BinaryReply?) {
            val handler = handlers[channel]
            if (handler == null) callback?.reply(null) else handler.onMessage(sent(message)) { callback?.reply(sent(it)) }
        }

        // As the engine does, a message carries the bytes before its position and arrives read from the start.
        private fun sent(buffer: ByteBuffer?): ByteBuffer? = buffer?.let {
            ByteBuffer.allocateDirect(it.position()).order(ByteOrder.nativeOrder()).put(it.duplicate().flip() as ByteBuffer).flip() as ByteBuffer
        }
    }

    inner class Plugins {
        val all = LinkedHashMap<Class<*>, FlutterPlugin>()
        var binding: FlutterEngineActivityPluginBinding? = null

        fun add(plugin: FlutterPlugin) {
            if (all.containsKey(plugin.javaClass)) return
            all[plugin.javaClass] = plugin
            plugin.onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(applicationContext, dartExecutor))
            val current = binding
            if (current != null && plugin is ActivityAware) plugin.onAttachedToActivity(current)
        }

        fun attachToActivity(activity: Activity) {
            val current = FlutterEngineActivityPluginBinding(activity)
            binding = current
            for (plugin in all.values) if (plugin is ActivityAware) plugin.onAttachedToActivity(current)
        }
    }
}
