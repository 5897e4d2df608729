// Stand-in for the Flutter embedding's ActivityPluginBinding interface.
package unnamed

interface ActivityPluginBinding
