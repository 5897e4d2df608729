package unnamed

interface ry1 : t30
