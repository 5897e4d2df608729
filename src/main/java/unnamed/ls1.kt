package unnamed

class ls1 : is1
