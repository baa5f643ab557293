#!/usr/bin/env python3
"""Writes the content server stand-in's placeholder images (run once; the PNGs are committed).

Each image is one solid shape in its own colour on a transparent ground:
  frame(w, h, colour)  a rectangular ring (a photo frame with a see-through window).
  disc(w, h, colour)   a filled circle (a sticker or its category icon).
  moon(w, h, colour)   a filled circle left of the middle (art behind the photo; shows a flip).
  drip(w, h, colour)   the top third filled (a drip style running down over the photo).
  square(w, h, colour) the whole image (a filter layer, a drip backdrop).
  band(w, h, colour)   a horizontal band across the middle third (a film overlay layer).
Add a line to SHAPES and run `python3 make_placeholders.py` from this folder to add content.
"""
import os
import struct
import zlib


def png(path, w, h, pixel):
    rows = b"".join(b"\0" + b"".join(pixel(x, y) for x in range(w)) for y in range(h))
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb") as f:
        f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0))
                + chunk(b"IDAT", zlib.compress(rows, 9)) + chunk(b"IEND", b""))


def rgba(hex_colour):
    return bytes(int(hex_colour[i:i + 2], 16) for i in (1, 3, 5)) + b"\xff"


CLEAR = b"\0\0\0\0"


def frame(w, h, colour):
    border = max(2, w // 6)
    solid = rgba(colour)
    return lambda x, y: solid if min(x, y, w - 1 - x, h - 1 - y) < border else CLEAR


def disc(w, h, colour):
    solid = rgba(colour)
    return lambda x, y: solid if (2 * x + 1 - w) ** 2 + (2 * y + 1 - h) ** 2 <= w * w else CLEAR


def moon(w, h, colour):
    solid = rgba(colour)
    return lambda x, y: solid if (x + 0.5 - w / 3) ** 2 + (y + 0.5 - h / 2) ** 2 <= (w / 3) ** 2 else CLEAR


def drip(w, h, colour):
    solid = rgba(colour)
    return lambda x, y: solid if y < h // 3 else CLEAR


def square(w, h, colour):
    solid = rgba(colour)
    return lambda x, y: solid


def band(w, h, colour):
    solid = rgba(colour)
    return lambda x, y: solid if h // 3 <= y < h - h // 3 else CLEAR


# (path without extension, width, height, colour): frames 3:4 or 9:16, thumbnails 80 high
SHAPES = []
for folder, size, colours in [("bat", (225, 300), ["#7B1FA2", "#E91E63"]),
                              ("ghost", (225, 300), ["#00ACC1", "#1E88E5"]),
                              ("pumpkin", (225, 300), ["#FB8C00", "#FDD835"]),
                              ("witch", (180, 320), ["#43A047", "#E53935"])]:
    for n, colour in enumerate(colours, 1):
        SHAPES.append(("Frame/%s/%d" % (folder, n), size[0], size[1], colour))
        SHAPES.append(("Frame_thumb/%s/%d" % (folder, n), size[0] * 80 // size[1], 80, colour))

# stickers: Sticker/<folder>/icon and 1..n, 120x120 discs
for folder, colours in [("Pumpkin", ["#FB8C00", "#FF5722", "#FFC107"]), ("Tattoo", ["#3949AB", "#00897B"])]:
    SHAPES.append(("Sticker/%s/icon" % folder, 48, 48, colours[0], disc))
    for n, colour in enumerate(colours, 1):
        SHAPES.append(("Sticker/%s/%d" % (folder, n), 120, 120, colour, disc))

# layers: <folder>/1..4 200x200 and <thumb folder>/1..4 80x80, one shape per panel:
# filters whole squares, overlays discs, scratches rings, film overlays bands
for folder, thumbs, shape, colours in [
        ("filter", "filter_thumb", square, ["#1565C0", "#2E7D32", "#6A1B9A", "#F9A825"]),
        ("overlays", "overlay_thumb", disc, ["#D81B60", "#5E35B1", "#00838F", "#EF6C00"]),
        ("scratches", "scratches_thumb", frame, ["#BDBDBD", "#8D6E63", "#C0CA33", "#3949AB"]),
        ("filmyoverlay", "filmyoverlay_thumb", band, ["#212121", "#FFD54F", "#4FC3F7", "#AED581"])]:
    for n, colour in enumerate(colours, 1):
        SHAPES.append(("%s/%d" % (folder, n), 200, 200, colour, shape))
        SHAPES.append(("%s/%d" % (thumbs, n), 80, 80, colour, shape))

# art: HalloweenData/art/front/art_N_front (ring) and back/art_N_back (moon), 300x400
# drip: HalloweenData/drip/style/drip_N (drip) and background/background_N (square), 300x400
ART = ["#FF6F00", "#6A1B9A", "#2E7D32", "#C62828", "#1565C0", "#F9A825"]
ART_BACK = ["#4E342E", "#00838F", "#AD1457", "#37474F", "#558B2F", "#283593"]
for n, (colour, back) in enumerate(zip(ART, ART_BACK), 1):
    SHAPES.append(("HalloweenData/art/front/art_%d_front" % n, 300, 400, colour, frame))
    SHAPES.append(("HalloweenData/art/back/art_%d_back" % n, 300, 400, back, moon))
for n, colour in enumerate(["#D50000", "#00C853", "#2962FF", "#FFD600", "#AA00FF", "#00B8D4"], 1):
    SHAPES.append(("HalloweenData/drip/style/drip_%d" % n, 300, 400, colour, drip))
for n, colour in enumerate(["#3E2723", "#1A237E", "#004D40"], 1):
    SHAPES.append(("HalloweenData/drip/background/background_%d" % n, 300, 400, colour, square))

# collage backgrounds: uploads/bg/background1..10 (ListBackground.patternCount), 200x200,
# the six shapes in turn, each in its own colour
for n, colour in enumerate(["#EF9A9A", "#90CAF9", "#A5D6A7", "#FFE082", "#CE93D8",
                            "#80CBC4", "#FFAB91", "#B0BEC5", "#F48FB1", "#C5E1A5"], 1):
    SHAPES.append(("uploads/bg/background%d" % n, 200, 200, colour,
                   [square, disc, frame, band, drip, moon][(n - 1) % 6]))

if __name__ == "__main__":
    here = os.path.dirname(os.path.abspath(__file__))
    for name, w, h, colour, *shape in SHAPES:
        png(os.path.join(here, name + ".png"), w, h, (shape or [frame])[0](w, h, colour))
