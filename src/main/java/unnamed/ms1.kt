package unnamed

interface ms1 : is1
