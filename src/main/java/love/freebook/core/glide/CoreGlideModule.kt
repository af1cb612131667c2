package love.freebook.core.glide

import d.c.a.n.a

class CoreGlideModule : a()
