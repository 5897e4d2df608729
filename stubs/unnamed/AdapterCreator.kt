// Stand-in for the Google Mobile Ads SDK's client adapter creator.
package unnamed

class AdapterCreator
