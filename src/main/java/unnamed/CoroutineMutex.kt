package unnamed

import kotlinx.coroutines.sync.Mutex

class CoroutineMutex : Mutex by Mutex()
