"""Stand-in for the web service behind the dialog's GAS_URL and for the file host it points at.

The real service can't be had here. This server answers over HTTPS on port 443 of this machine:
the GAS_URL path gets {"success": true, "downloadUrl": "https://<this host>/manuf"}, and /manuf
sends stubs/manuf gzip-compressed. On its first start it makes its own certificate and a trust
store holding it, under target/stand-in/. Run it from the project's folder, as root (port 443):
    python3 stubs/macro_stand_in.py
With LENGTH=n in its environment, /manuf sends only the first n bytes, as a dropped connection would.
The JVM reaches it with -Djdk.net.hosts.file=stubs/hosts and
-Djavax.net.ssl.trustStore=target/stand-in/truststore.p12 (password changeit).
"""
import gzip
import json
import os
import ssl
import subprocess
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
HOST = "script.google.com"
OUT = "target/stand-in"


def make_certificate():
    if os.path.exists(f"{OUT}/truststore.p12"):
        return
    os.makedirs(OUT, exist_ok=True)
    subprocess.run(["openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "30",
                    "-keyout", f"{OUT}/key.pem", "-out", f"{OUT}/cert.pem", "-subj", f"/CN={HOST}",
                    "-addext", f"subjectAltName=DNS:{HOST}"], check=True, capture_output=True)
    subprocess.run(["keytool", "-importcert", "-noprompt", "-alias", "stand-in", "-file", f"{OUT}/cert.pem",
                    "-keystore", f"{OUT}/truststore.p12", "-storetype", "PKCS12", "-storepass", "changeit"],
                   check=True, capture_output=True)


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        if self.path.startswith("/macros/s/"):
            link = f"https://{self.headers['Host']}/manuf"
            self.send(json.dumps({"success": True, "downloadUrl": link}).encode(), "application/json")
        elif self.path == "/manuf":
            with open(os.path.join(HERE, "manuf"), "rb") as data:
                body = gzip.compress(data.read())
                self.send(body[:int(os.environ.get("LENGTH") or len(body))], "application/gzip")
        else:
            self.send_error(404)

    def send(self, body, kind):
        self.send_response(200)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    make_certificate()
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(f"{OUT}/cert.pem", f"{OUT}/key.pem")
    # Threads: the app opens one connection with connect() and reads through a second one.
    server = ThreadingHTTPServer(("127.0.0.1", 443), Handler)
    server.socket = context.wrap_socket(server.socket, server_side=True)
    server.serve_forever()
