#!/usr/bin/env python3
"""Stand-in for the robotic total station behind ui/issues/point/BluetoothService (Wi-Fi/TCP link).

Not the instrument: a small simulated station that answers the GeoCOM requests the app sends
("%R1Q,<code>:<args>" lines) with "%R1P,0,0:<rc>,<values>" replies. It keeps a prism position
(east, north, height in metres, station coordinates): measuring returns it, turning to an angle
(AUT_MakePositioning) moves the aim, locking in succeeds while a prism is set.

  python3 stubs/robot/server.py --port 3116 [--prism 10,20,0]

The app dials the robot_host / robot_port settings (default 127.0.0.1 and the robot type's port).
Test hook: a line "#PRISM e,n,h" moves the prism, "#PRISM -" removes it; the reply is "#OK".
"""
import argparse, math, socketserver, threading

state = {"prism": (10.0, 20.0, 0.0), "hz": 0.0, "v": math.pi / 2, "measuring": False}
lock = threading.Lock()


def answer(code, args):
    prism = state["prism"]
    if code == 5003:
        return 0, ['"TS-STANDIN"']
    if code == 5039:
        return 0, ["87", "1", "1"]
    if code == 2008:
        state["measuring"] = args[:1] != ["0"]
        return 0, []
    if code == 2082:
        if prism is None or not state["measuring"]:
            return 1285, []  # no distance measured
        return 0, ["%.4f" % prism[0], "%.4f" % prism[1], "%.4f" % prism[2]]
    if code == 2003:
        return 0, ["%.6f" % state["hz"], "%.6f" % state["v"], "0.000000"]
    if code == 9027:
        state["hz"], state["v"] = float(args[0]), float(args[1])
        return 0, []
    if code == 9013:
        return (0, []) if prism is not None else (8710, [])  # no target found
    if code in (1004, 1059, 17008, 17021):
        return 0, []
    return 1, []  # unknown request


class Handler(socketserver.StreamRequestHandler):
    def handle(self):
        buf = b""
        while True:
            data = self.request.recv(1024)
            if not data:
                return
            buf += data
            while True:
                cut = min([i for i in (buf.find(b"\r"), buf.find(b"\n")) if i >= 0], default=-1)
                if cut < 0:
                    break
                line, buf = buf[:cut].decode("ascii", "replace").strip(), buf[cut + 1:]
                if line:
                    self.wfile.write(self.reply(line).encode("ascii"))

    def reply(self, line):
        with lock:
            if line.startswith("#PRISM"):
                arg = line[6:].strip()
                state["prism"] = None if arg == "-" else tuple(float(v) for v in arg.split(","))
                return "#OK\r\n"
            if not line.startswith("%R1Q,"):
                return ""  # other instruments' commands (Sokkia, LN-100): not answered
            head, _, rest = line[5:].partition(":")
            rc, values = answer(int(head), [a for a in rest.split(",") if a] if rest else [])
            return "%R1P,0,0:" + ",".join([str(rc)] + values) + "\r\n"


class Server(socketserver.ThreadingTCPServer):
    allow_reuse_address = True
    daemon_threads = True


if __name__ == "__main__":
    p = argparse.ArgumentParser()
    p.add_argument("--host", default="127.0.0.1")
    p.add_argument("--port", type=int, default=3116)
    p.add_argument("--prism", help="e,n,h of the prism, or - for none")
    a = p.parse_args()
    if a.prism:
        state["prism"] = None if a.prism == "-" else tuple(float(v) for v in a.prism.split(","))
    with Server((a.host, a.port), Handler) as s:
        print("robot stand-in on %s:%d" % s.server_address, flush=True)
        s.serve_forever()
