#!/usr/bin/env python3
"""Stand-in for the app's sync server and post feed, for runs on this machine.

POST /       sync: takes {"device", "location"?, "messages"}, keeps the device's latest position
             and every message, answers {"locations": the other devices, "chatMessages": all}.
GET /feed    the posts file given at the start (a JSON list), as it is.
GET /NAME    a file beside the posts file (the avatars that it names).
GET /state   what the server holds, for a look by hand.

Usage: server.py [--port 8080] [--posts FILE]
"""
import argparse
import json
import os
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

lock = threading.Lock()
locations = {}  # device -> {"latitude", "longitude", "timestamp"}
messages = {}   # identifier -> {"message", "timestamp"}
posts_file = None


class Handler(BaseHTTPRequestHandler):
    def send(self, status, body, content_type='application/json'):
        self.send_response(status)
        self.send_header('Content-Type', content_type)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        try:
            request = json.loads(self.rfile.read(int(self.headers.get('Content-Length', 0))))
            device = request['device']
            with lock:
                if request.get('location'):
                    location = request['location']
                    locations[device] = {key: location[key]
                                         for key in ('latitude', 'longitude', 'timestamp')}
                for message in request.get('messages', []):
                    messages[message['identifier']] = {
                        'message': message['message'], 'timestamp': message['timestamp']}
                answer = {'locations': {d: l for d, l in locations.items() if d != device},
                          'chatMessages': dict(messages)}
        except (ValueError, KeyError, TypeError) as e:
            self.send(400, json.dumps({'error': str(e)}).encode())
            return
        self.send(200, json.dumps(answer).encode())

    def do_GET(self):
        if self.path == '/state':
            with lock:
                body = json.dumps({'locations': locations, 'chatMessages': messages})
            self.send(200, body.encode())
            return
        if posts_file is None:
            self.send(404, b'{}')
            return
        folder = os.path.dirname(os.path.abspath(posts_file))
        name = 'posts' if self.path == '/feed' else os.path.basename(self.path)
        path = posts_file if name == 'posts' else os.path.join(folder, name)
        if not os.path.isfile(path):
            self.send(404, b'{}')
            return
        with open(path, 'rb') as f:
            body = f.read()
        kind = 'application/json' if path == posts_file else (
            'image/png' if path.endswith('.png') else 'application/octet-stream')
        self.send(200, body, kind)


def main():
    global posts_file
    parser = argparse.ArgumentParser()
    parser.add_argument('--port', type=int, default=8080)
    parser.add_argument('--posts')
    args = parser.parse_args()
    posts_file = args.posts
    ThreadingHTTPServer(('127.0.0.1', args.port), Handler).serve_forever()


if __name__ == '__main__':
    main()
