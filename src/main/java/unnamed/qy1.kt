package unnamed

interface qy1 : t30
