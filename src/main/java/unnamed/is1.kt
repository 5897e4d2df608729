package unnamed

// An event listener.
interface is1
